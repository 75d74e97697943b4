/*
 * Builds and runs score formulas for audit questions. parseFormula picks the achieved or required
 * formula from a question. It then fills placeholders in a fixed order: self@column from the
 * question's own getters, #column# from the default audit table, then $|...|$ tokens looked up in
 * the question table. evaluate rewrites a few spreadsheet-style names into JavaScript, runs the
 * text through the "js" ScriptEngine and returns the result as a string.
 */
package com.zentedex.service.utlis;

import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.apache.commons.lang3.StringUtils;

public class FormulaEvaluator {
    private static final String TAG = "";

    public static String evaluate(String expression) {
        String result = "";

        String replacedExpression = replaceUsingJSSyntax(expression);

        try {
            ScriptEngine engine = new ScriptEngineManager().getEngineByName("js");
            // If no "js" engine is found, getEngineByName returns null. The exception is caught
            // and evaluate returns "".
            result = engine.eval(replacedExpression).toString();
            if (result.equalsIgnoreCase("NaN")) {
                result = "INVALID";
            }
            // Integer-looking results drop ".0", e.g. "12.0" becomes "12" and "12.5" stays. A
            // result with no dot, such as "5" or "INVALID", makes substring throw; the catch then
            // returns the value already held.
            String dot = result.substring(result.indexOf("."), result.length());
            if (dot.equals(".0")) {
                result = String.valueOf(Math.round(Float.parseFloat(result)));
            }
            Log.d(TAG, "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String replaceUsingJSSyntax(String expression) {
        if (expression.contains("return"))
            expression = expression.replace("return", " ");
        // ROUNDUP must be rewritten before ROUND. Otherwise ROUND would match inside ROUNDUP and
        // produce Math.roundUP.
        if (expression.contains("ROUNDUP"))
            expression = expression.replace("ROUNDUP", "Math.ceil");
        if (expression.contains("ROUND"))
            expression = expression.replace("ROUND", "Math.round");
        if (expression.contains("&lt;"))
            expression = expression.replace("&lt;", "<");
        // This is a plain substring replace, so "min" inside any longer word is also rewritten to
        // Math.min.
        if (expression.contains("min"))
            expression = expression.replace("min", "Math.min");
        return expression;
    }

    /**
     * The required argument selects the formula: "ACHIEVED" or "REQUIRED". Any other value leaves
     * it empty, and an empty string is returned.
     */
    public static String parseFormula(V2_User_Audit_New_Question_Master answer, String required, DBHelper dbHelper, boolean optt) {
        String final_formula = "";
        if (required.equals("ACHIEVED"))
            final_formula = answer.getAchieved_score_formula();
        else if (required.equals("REQUIRED"))
            final_formula = answer.getRequired_value();

        // replace questions columns
        ArrayList<String> columnName = V2_User_Audit_New_Question_MasterDB.getAllColumnName(dbHelper);
        ArrayList<String> defaultColumnName = V2_New_User_Default_Audit_MasterDB.getAllColumnName(dbHelper);


        /**
         * For replacing values of self@Columns of questions Table
         */
        if (final_formula.contains("self@")) {
            // Passes repeat until no self@ text remains. The check after each pass stops the loop
            // when a pass changes nothing, e.g. for a placeholder with no matching column.
            while (final_formula.contains("self@")) {
                String previous_formula = final_formula;
                for (int i = 0; i < columnName.size(); i++) {
                    if (StringUtils.containsIgnoreCase(final_formula, "self@" + columnName.get(i))) {
                        String columnNameString = "";
                        try {
                            // The getter name is "get" plus the column in lowercase with its first
                            // letter capitalised: column SCORE_VALUE calls getScore_value. A
                            // missing getter leaves the value empty, and it then becomes "0".
                            Method method_getValue = answer.getClass().getDeclaredMethod("get" + StringUtils.capitalize(columnName.get(i).toLowerCase()));
                            columnNameString = String.valueOf(method_getValue.invoke(answer));
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (columnNameString.equals("") || columnNameString.isEmpty())
                            columnNameString = "0";

                        Pattern p = Pattern.compile("[a-zA-Z]");
                        Matcher m = p.matcher(columnNameString);

                        String replace = ("'" + "self@" + columnName.get(i) + "'");
                        // A value holding a digit replaces only the quoted form 'self@column'. The
                        // (?i) replaceAll first rewrites the token in the column's own spelling,
                        // so the literal replace also catches case variants. Example:
                        // 'SELF@score'*2 with value 4 becomes 4*2.
                        if (columnNameString.matches(".*\\d+.*") && !columnNameString.matches("%[a-zA-Z]%")) {
                            String pt = "(?i)" + replace;
                            final_formula = final_formula.replaceAll(pt, replace);
                            final_formula = final_formula.replace(replace, columnNameString);
                        }
                        else {
                            // Non-numeric values replace the unquoted token, and only when they
                            // contain a letter. A value such as "-" is left out and the pass
                            // changes nothing.
                            replace = "self@" + columnName.get(i);
                            if (m.find()) {
                                String pt = "(?i)" + replace;
                                final_formula = final_formula.replaceAll(pt, replace);
                                final_formula = final_formula.replace(replace, columnNameString);
                            }
                        }
                    }
                }
                // An unchanged formula after a full pass ends the loop, even if some self@ text is
                // still present.
                if (final_formula.equals(previous_formula)) break;
            }
        }

        /**
         * For replacing values of #Columns# of the default audit table
         */

        if (final_formula.contains("#")) {
            while (final_formula.contains("#")) {
                String previous_formula = final_formula;

                for (int i = 0; i < defaultColumnName.size(); i++) {
                    if (StringUtils.containsIgnoreCase(final_formula, "#" + defaultColumnName.get(i) + "#")) {
                        // Looks up the value by the lowercase column name and this question's user
                        // audit id. An empty result becomes "0".
                        String value = V2_New_User_Default_Audit_MasterDB.getvalueByColumn(dbHelper, defaultColumnName.get(i).toLowerCase(), answer.getUser_audit_id());
                        if (value.equals("") || value.isEmpty())
                            value = "0";

                        // Values with a digit replace every #column# token, matched without regard
                        // to case. The only other value that replaces the token is one containing
                        // the literal text %[a-zA-Z]%.
                        if (value.matches(".*\\d+.*") && !value.matches("%[a-zA-Z]%")) {
                            String replace = ("#" + defaultColumnName.get(i) + "#");
                            String pt = "(?i)" + replace;
                            final_formula = final_formula.replaceAll(pt, replace);
                            final_formula = final_formula.replace(replace, value);

                        } else if (value.contains("%[a-zA-Z]%")) {
                            String replace = ("#" + defaultColumnName.get(i) + "#");
                            String pt = "(?i)" + replace;
                            final_formula = final_formula.replaceAll(pt, replace);
                            final_formula = final_formula.replace(replace, "" + value);
                        }
                    }
                }
                // As in the self@ loop, a pass with no change ends the loop, so a # that matches
                // no column does not loop forever.
                if (final_formula.equals(previous_formula)) break;
            }
        }

        String questionPickListValue = "";
        String questionText = "";
        String picklist_DEPN = "";
        if (final_formula.contains("$")) {
            while (final_formula.contains("$")) {
                String formula_code = "";
                String str = "";
                int i = 0;
                int startIndex = 0;
                try {
                    // The scan keeps the start of the last "$|" seen and cuts at each later "|$",
                    // so the most recent token is the one extracted. For $|{A}_{B}_{C}|$ this
                    // gives {A}_{B}_{C}.
                    for (i = 0; i < final_formula.length(); i++) {
                        if (i < final_formula.length() - 2) {
                            if (final_formula.charAt(i) == '$' && final_formula.charAt(i + 1) == '|') {
                                startIndex = i + 2;
                            } else if (final_formula.charAt(i + 1) == '|' && final_formula.charAt(i + 2) == '$')
                                str = final_formula.substring(startIndex, i + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // token has the form $|{picklistValue}_{questionText}_{dependency}|$
                String[] split_str = str.split("\\}_\\{");
                for (int j = 0; j < split_str.length; j++) {
                    split_str[j] = split_str[j].replace("{", "");
                    split_str[j] = split_str[j].replace("}", "");
                    if (j == 0) {
                        questionPickListValue = split_str[j];
                    }
                    if (j == 1) {
                        questionText = split_str[j];
                    }
                    if (j == 2) {
                        picklist_DEPN = split_str[j];
                    }
                }
                // The three parts and the user audit id select the replacement code. A null result
                // becomes "", so the token is simply removed.
                formula_code = V2_User_Audit_New_Question_MasterDB.getvalueByColumn_Name(dbHelper, picklist_DEPN,
                        questionPickListValue, questionText, answer.getUser_audit_id());
                if (formula_code == null)
                    formula_code = "";
                // Each pass replaces one extracted token. The loop runs again while any "$" is
                // left in the formula.
                final_formula = final_formula.replace("$|" + str + "|$",
                        formula_code);
            }
        }
        return final_formula;
    }

}
