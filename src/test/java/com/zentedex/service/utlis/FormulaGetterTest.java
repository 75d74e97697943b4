/*
 * Checks how FormulaGetter fills a question's required value and achieved score from its formulas,
 * against a database that setUp seeds with a home-screen row for user audit 1 (four bays) and a
 * stored question 101 with available 3. The tests cover the three token forms used here:
 * #no_of_bays# for the home-screen figure, 'self@column' for the question's own column, and
 * $|{101}_{1}_{available}|$ for a column of another stored question. They also cover results that
 * cannot be numbers.
 */
package com.zentedex.service.utlis;

import com.zentedex.service.TestDb;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

import org.apache.commons.lang3.StringUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FormulaGetterTest {
    private DBHelper db;

    @Before
    public void setUp() {
        // setUp runs before every test, so each test works on the database TestDb.fresh returns at
        // that point, with the two rows below added.
        db = TestDb.fresh();
        V2_New_User_Default_Audit_Master home = new V2_New_User_Default_Audit_Master();
        home.setUser_audit_id("1");
        // The first test's #no_of_bays# token reads this value, so its required formula gives 4*2
        // = 8.
        home.setNo_of_bays("4");
        V2_New_User_Default_Audit_MasterDB.addUserAuditQuestionMap(home, db);
        // Question 103's formula reads this row: ROUND(3*100/4) = 75.
        V2_User_Audit_New_Question_Master other = question("101", "", "");
        other.setAvailable("3");
        V2_User_Audit_New_Question_MasterDB.addUserAuditNewQuestionMaster(other, db);
    }

    /**
     * Builds an unstored question of user audit 1 and category 1, with required and available
     * preset to "0". An empty formula leaves the matching value as it was, as questions 103 and
     * 105 show.
     */
    private static V2_User_Audit_New_Question_Master question(String id, String requiredFormula, String achievedFormula) {
        V2_User_Audit_New_Question_Master q = new V2_User_Audit_New_Question_Master();
        q.setQuestion_id(id);
        q.setUser_audit_id("1");
        q.setCategory_id("1");
        q.setRequired("0");
        q.setAvailable("0");
        q.setRequired_value(requiredFormula);
        q.setAchieved_score_formula(achievedFormula);
        return q;
    }

    @Test
    public void requiredFromHomeScreenFigureThenAchievedFromSelfColumns() {
        // Required is 4*2 = 8, and achieved is 10 because available 8 >= required 8. getFormula
        // returns the very object it was given.
        V2_User_Audit_New_Question_Master q = question("102", "#no_of_bays#*2",
                "if('self@available'>='self@required'){return 10}else{return 0}");
        q.setAvailable("8");
        assertSame(q, new FormulaGetter().getFormula(q, db, false));
        assertEquals("8", q.getRequired());
        assertEquals("10", q.getAchieved_score());

        // The same question with available 5 fails 5 >= 8, so the score drops to 0.
        q.setAvailable("5");
        new FormulaGetter().getFormula(q, db, true);
        assertEquals("0", q.getAchieved_score());
    }

    @Test
    public void otherQuestionsValueAndUndefinedResults() {
        V2_User_Audit_New_Question_Master q = question("103", "", "ROUND($|{101}_{1}_{available}|$*100/4)");
        new FormulaGetter().getFormula(q, db, true);
        assertEquals("75", q.getAchieved_score());
        assertEquals("0", q.getRequired());

        // Available 0 over max_score 0 is 0/0, which comes back as the text INVALID rather than a
        // number.
        V2_User_Audit_New_Question_Master ratio = question("104", "", "'self@available'/'self@max_score'");
        ratio.setMax_score("0");
        new FormulaGetter().getFormula(ratio, db, true);
        assertEquals("INVALID", ratio.getAchieved_score());

        V2_User_Audit_New_Question_Master typed = question("105", "", "");
        typed.setAchieved_score("7");
        new FormulaGetter().getFormula(typed, db, true);
        assertEquals("7", typed.getAchieved_score());
    }

    /**
     * Tokens that never matched: a self@ token in other letter case, another question's underscored column, or its
     * unset (NULL) score. The formula ends, never hangs or throws.
     */
    @Test
    public void tokensThatNeverMatchedNoLongerHang() throws Exception {
        // Question 106 is stored with max_score 5 so that question 107's formula can read it: 5*2
        // = 10.
        V2_User_Audit_New_Question_Master other = question("106", "", "");
        other.setMax_score("5");
        V2_User_Audit_New_Question_MasterDB.addUserAuditNewQuestionMaster(other, db);
        V2_User_Audit_New_Question_Master q = question("107", "", "$|{106}_{1}_{max_score}|$*2");
        // Each evaluation runs on this worker and waits at most 20 s, so a formula that loops
        // fails the test with a TimeoutException instead of stalling it.
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true); // a formula that never ends must not keep the test run alive
            return t;
        });
        worker.submit(() -> new FormulaGetter().getFormula(q, db, true)).get(20, TimeUnit.SECONDS);
        assertEquals("10", q.getAchieved_score());

        q.setAvailable("3");
        // The token spells the column with a capital A, yet it still reads available 3: 3*2 = 6.
        q.setAchieved_score_formula("'self@Available'*2");
        worker.submit(() -> new FormulaGetter().getFormula(q, db, true)).get(20, TimeUnit.SECONDS);
        assertEquals("6", q.getAchieved_score());

        // Question 106's achieved_score was never set, and the result is an empty string.
        q.setAchieved_score_formula("$|{106}_{1}_{achieved_score}|$");
        worker.submit(() -> new FormulaGetter().getFormula(q, db, true)).get(20, TimeUnit.SECONDS);
        assertEquals("", q.getAchieved_score());
    }

    @Test
    public void formulaReadsEveryQuestionColumnThroughItsGetter() throws Exception {
        // For every column except the formula one, each column i is set to 100+i through the
        // setter named "set" plus the capitalised column name; getMethod throws if a setter is
        // missing. Then 'self@column'*2 must parse to that column's number, so the column at index
        // 3 gives "103*2". parseFormula returns the substituted text, not its value. The formula
        // column is skipped because the formula itself replaces its value.
        List<String> columns = V2_User_Audit_New_Question_MasterDB.getAllColumnName(db);
        assertEquals(26, columns.size());
        for (String column : columns) {
            if (column.equals("achieved_score_formula")) continue;
            V2_User_Audit_New_Question_Master answer = new V2_User_Audit_New_Question_Master();
            for (int i = 0; i < columns.size(); i++)
                V2_User_Audit_New_Question_Master.class.getMethod("set" + StringUtils.capitalize(columns.get(i)), String.class)
                        .invoke(answer, String.valueOf(100 + i));
            answer.setAchieved_score_formula("'self@" + column + "'*2");
            assertEquals(column, (100 + columns.indexOf(column)) + "*2",
                    FormulaEvaluator.parseFormula(answer, "ACHIEVED", db, false));
        }
    }
}
