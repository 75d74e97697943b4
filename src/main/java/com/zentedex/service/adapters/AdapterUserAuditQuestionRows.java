/*
 * Drives each question row through one holder per position. onCreateViewHolder wires the answer,
 * adherence, remark, date, save and model listeners once; each listener finds its question through
 * item(holder) and writes the value back through the subclass setters. onBindViewHolder fills the
 * row from the model with holder.binding set, so those listeners do not echo bound values back.
 * The photo and field layouts are placed only on a holder's first bind. A photo slot click goes
 * through PhotoCapture to the file from getPhotoFile and then to onPhotoTaken, and a picked date
 * goes to setTargetDate and then to onTargetDatePicked. The Save button calls saveRow.
 */
package com.zentedex.service.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.PhotoCapture;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.utlis.Const;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The question rows shared by the first audit system's question screens: a question answered YES/NO (type
 * "YNTYPE") or with a rating out of 5, an adherence percentage, a remark, a target date, up to five photos and
 * the question's dynamic fields (text boxes and the model spinner). Subclasses say where each value lives on their
 * question model and where the photo and field layouts come from; the screens read the values back from the
 * models and the layouts. A photo slot is an ImageView whose tag holds the photo file's path, as the screens'
 * getAttachmentString expects. Each position is its own view type, so a row's holder is never reused for another.
 */
public abstract class AdapterUserAuditQuestionRows<T> extends RecyclerView.Adapter<AdapterUserAuditQuestionRows.Holder> {

    /**
     * Answers are stored as these strings and compared without regard to case.
     */
    static final String YES = "YES";
    static final String NO = "NO";
    /**
     * valueOf treats a spinner item whose text equals this hint as no choice.
     */
    static final String MODAL_HINT = "Select Modal";
    /**
     * The date is formatted with Locale.US, so the digits do not depend on the device language.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Attachment names beyond the fifth find no slot in showAttachment and are not shown.
     */
    static final int PHOTO_SLOTS = 5;

    protected Context mContext;
    protected ArrayList<T> listQuestion;
    protected DBHelper db;

    protected AdapterUserAuditQuestionRows(Context mContext, ArrayList<T> listQuestion, DBHelper db) {
        this.mContext = mContext;
        this.listQuestion = listQuestion;
        this.db = db;
    }

    protected abstract String getQuestionText(T q);

    protected abstract String getQuestionType(T q);

    protected abstract String getAnswer(T q);

    protected abstract void setAnswer(T q, String answer);

    protected abstract String getRemark(T q);

    protected abstract void setRemark(T q, String remark);

    protected abstract String getTargetDate(T q);

    protected abstract void setTargetDate(T q, String date);

    protected abstract String getAdherence(T q);

    protected abstract void setAdherence(T q, String adherence);

    /** The value chosen in a MODEL field's spinner. */
    protected abstract void setModal(T q, String modal);

    /** Comma-separated photo file names under DSS/Images. */
    protected abstract String getAttachment(T q);

    protected abstract boolean hasAdherence(T q);

    protected abstract boolean hasTargetDate(T q);

    /** The row's photo slots, or null when the question takes no photo. */
    protected abstract LinearLayout getImageLayout(T q, int position);

    /** The row's dynamic field views, or null when the question has none. */
    protected abstract LinearLayout getFieldLayout(T q, int position);

    /** The line under the answer (saved state, score or an error); "" shows none. */
    protected abstract String getStatus(T q);

    /**
     * Only true turns the status line red; otherwise it is green.
     */
    protected boolean isStatusError(T q) {
        return false;
    }

    /**
     * A read-only row has all its views disabled and its Save button hidden.
     */
    protected boolean isReadOnly(T q) {
        return false;
    }

    /** True where the row's own Save button stores the question (otherwise the screen saves the topic). */
    protected boolean savesRow(T q) {
        return false;
    }

    /**
     * Only the Save button calls this, and it is visible only where savesRow is true and the row
     * is editable.
     */
    protected void saveRow(Holder holder, T q, int position) {
    }

    /** Where a photo taken for a slot is written; by default a scratch file the screen copies when it saves. */
    protected File getPhotoFile(T q, int position, int slot) {
        // The name depends only on position and slot, so a retake overwrites the same file;
        // position 3 and slot 1 give question_3_1.jpg in the cache directory.
        return scratchPhotoFile(position, slot);
    }

    final File scratchPhotoFile(int position, int slot) {
        return new File(mContext.getCacheDir(), "question_" + position + "_" + slot + ".jpg");
    }

    protected void onPhotoTaken(T q, int position, LinearLayout slots) {
    }

    protected void onTargetDatePicked(T q, String date) {
    }

    public ArrayList<T> getListQuestion() {
        return listQuestion;
    }

    /** Puts an updated question at position and redraws its row. */
    public void swapItem(T item, int position) {
        // The item must stay at the same index. The redraw reuses this position's holder, whose
        // photo and field layouts are kept.
        listQuestion.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder serves a single position, and
        // item(holder) and PhotoClick recover that position from getItemViewType. The list must
        // therefore keep its order for as long as the holders live.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return listQuestion == null ? 0 : listQuestion.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false);
        final Holder holder = new Holder(v);
        // Each listener is set once per holder; the binding flag stops it from reacting to
        // onBindViewHolder's own changes.
        holder.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared, which leaves the answer as it was.
                if (!holder.binding && checkedId != -1) {
                    T q = item(holder);
                    // Any checked id other than rbYes is stored as NO.
                    setAnswer(q, checkedId == R.id.rbYes ? YES : NO);
                    // The adherence box follows the answer at once: it shows for NO and hides for
                    // YES.
                    showAdherence(holder, q);
                }
            }
        });
        holder.ratingAnswer.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (!holder.binding) {
                    // A cleared rating of 0 stores "", which saveRow treats as no answer; 3.5
                    // stores "3.5".
                    setAnswer(item(holder), rating == 0 ? "" : String.valueOf(rating));
                }
            }
        });
        holder.edtAdherence.addTextChangedListener(new Watcher(holder) {
            @Override
            void changed(T q, String text) {
                setAdherence(q, text);
            }
        });
        holder.edtRemark.addTextChangedListener(new Watcher(holder) {
            @Override
            void changed(T q, String text) {
                setRemark(q, text);
            }
        });
        holder.txtTargetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTargetDate(holder);
            }
        });
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's view type is its position.
                saveRow(holder, item(holder), holder.getItemViewType());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T q = listQuestion.get(position);
        boolean readOnly = isReadOnly(q);
        // binding stays true until the end of this method, so the setText, check and setRating
        // calls below do not write back into the model.
        holder.binding = true;
        holder.txtQuestion.setText((position + 1) + ". " + getQuestionText(q));
        boolean yesNo = "YNTYPE".equalsIgnoreCase(getQuestionType(q));
        String answer = getAnswer(q);
        holder.rgAnswer.setVisibility(yesNo ? View.VISIBLE : View.GONE);
        holder.ratingAnswer.setVisibility(yesNo ? View.GONE : View.VISIBLE);
        if (yesNo) {
            // An answer other than YES or NO checks -1, which clears both buttons.
            holder.rgAnswer.check(YES.equalsIgnoreCase(answer) ? R.id.rbYes : NO.equalsIgnoreCase(answer) ? R.id.rbNo : -1);
        } else {
            holder.ratingAnswer.setRating(rating(answer));
        }
        holder.edtAdherence.setText(getAdherence(q));
        holder.edtRemark.setText(getRemark(q));
        holder.txtTargetDate.setText(getTargetDate(q));
        holder.txtTargetDate.setVisibility(hasTargetDate(q) ? View.VISIBLE : View.GONE);
        showAdherence(holder, q);
        String status = getStatus(q);
        holder.txtStatus.setText(status);
        // Color.rgb(46, 125, 50) is the green used for a normal status.
        holder.txtStatus.setTextColor(isStatusError(q) ? Color.RED : Color.rgb(46, 125, 50));
        holder.txtStatus.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        // Layouts are placed only while llImages is empty, so later rebinds keep the existing slot
        // views with their photos.
        if (holder.llImages.getChildCount() == 0) {
            LinearLayout slots = getImageLayout(q, position);
            if (place(holder.llImages, slots)) {
                // showAttachment fills only untagged slots, so a reused layout keeps the photos
                // already in it.
                showAttachment(slots, getAttachment(q));
                for (int i = 0; i < slots.getChildCount(); i++) {
                    // Each slot's listener carries its index, which getPhotoFile receives as the
                    // slot number.
                    slots.getChildAt(i).setOnClickListener(new PhotoClick(holder, i));
                }
            }
        }
        // The fields layout is placed only on the first bind, so typed field values survive
        // rebinds.
        if (holder.llFields.getChildCount() == 0 && place(holder.llFields, getFieldLayout(q, position))) {
            // Child 0 is the fields layout that place has just added.
            listenToModal(holder, (ViewGroup) holder.llFields.getChildAt(0));
        }
        holder.btnSave.setVisibility(savesRow(q) && !readOnly ? View.VISIBLE : View.GONE);
        // Runs after everything is filled in, so the read-only state covers the newly placed photo
        // and field views as well.
        setEnabled(holder.itemView, !readOnly);
        holder.binding = false;
    }

    T item(Holder holder) {
        // The view type equals the adapter position, so this is the question the holder was
        // created for.
        return listQuestion.get(holder.getItemViewType());
    }

    void showAdherence(Holder holder, T q) {
        // Hiding the box on YES leaves any typed adherence on the model; saveRow uses it only for
        // a NO answer.
        boolean show = hasAdherence(q) && NO.equalsIgnoreCase(getAnswer(q));
        holder.tilAdherence.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    static float rating(String answer) {
        try {
            // "3.5" gives 3.5f; empty or non-numeric text gives 0, which shows no stars.
            return TextUtils.isEmpty(answer) ? 0 : Float.parseFloat(answer);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The screens keep one shared list of layouts per kind, the question at position i reading entry i. */
    static LinearLayout entry(ArrayList<LinearLayout> layouts, int position) {
        // A position past the end of the list, or a null list, gives null, and the row then hides
        // that section.
        return layouts != null && position < layouts.size() ? layouts.get(position) : null;
    }

    /** Adds layout to container (taking it from any earlier row); false when there is none. */
    static boolean place(ViewGroup container, View layout) {
        container.setVisibility(layout == null ? View.GONE : View.VISIBLE);
        if (layout == null) {
            return false;
        }
        // A view can have only one parent, so addView would throw IllegalStateException if the
        // layout were not first taken from the earlier row.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        container.addView(layout);
        return true;
    }

    /** Five camera slots in a row. */
    LinearLayout newPhotoSlots() {
        LinearLayout slots = new LinearLayout(mContext);
        slots.setOrientation(LinearLayout.HORIZONTAL);
        // 56 dp is converted to pixels; at density 2 each slot is 112 px square.
        int size = (int) (56 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < PHOTO_SLOTS; i++) {
            ImageView slot = new ImageView(mContext);
            slot.setImageResource(android.R.drawable.ic_menu_camera);
            slot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slots.addView(slot, new LinearLayout.LayoutParams(size, size));
        }
        return slots;
    }

    /** Fills the first empty slots with the photos already recorded for the question. */
    static void showAttachment(LinearLayout slots, String attachment) {
        if (TextUtils.isEmpty(attachment)) {
            return;
        }
        String[] names = attachment.split(",");
        int slot = 0;
        for (String name : names) {
            // Skips slots that already hold a path, so the names fill the empty slots in order;
            // "a.jpg,b.jpg" on five empty slots fills slots 0 and 1.
            while (slot < slots.getChildCount() && !TextUtils.isEmpty(tag(slots.getChildAt(slot)))) {
                slot++;
            }
            // Once every slot is full, the remaining names are skipped; a blank name is skipped
            // without using up a slot.
            if (slot == slots.getChildCount() || TextUtils.isEmpty(name.trim())) {
                continue;
            }
            File file = new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + name.trim());
            // The path is tagged even when the file is missing, so attachmentOf still reports that
            // name; only a file that exists is decoded into the slot.
            slots.getChildAt(slot).setTag(file.getPath());
            if (file.exists() && slots.getChildAt(slot) instanceof ImageView) {
                ((ImageView) slots.getChildAt(slot)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            }
        }
    }

    static String tag(View view) {
        // An untagged view gives "", which marks an empty photo slot or a non-mandatory field.
        return view.getTag() == null ? "" : view.getTag().toString();
    }

    /** The file names of the slots that hold a photo, comma-separated. */
    static String attachmentOf(LinearLayout slots) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; slots != null && i < slots.getChildCount(); i++) {
            String path = tag(slots.getChildAt(i));
            if (!TextUtils.isEmpty(path)) {
                // Only the name is kept; for example ".../DSS/Images/a.jpg" gives "a.jpg".
                names.add(new File(path).getName());
            }
        }
        return TextUtils.join(",", names);
    }

    /**
     * One view per field, as the screens build them: TEXTBOX/TEXT and TEXTAREA give a text input, MODEL a
     * spinner of every model; the view id is the field's server id and the tag its mandatory flag.
     */
    protected LinearLayout buildFields(ArrayList<FieldMaster> fields) {
        if (fields == null || fields.size() == 0) {
            return null;
        }
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (FieldMaster field : fields) {
            // A null entry has a null type and is skipped by the else branch, like any other type
            // not handled here.
            String type = field == null ? null : field.getType();
            View view;
            if ("MODEL".equalsIgnoreCase(type)) {
                MaterialSpinner spinner = new MaterialSpinner(mContext);
                spinner.setHint(MODAL_HINT);
                spinner.setFloatingLabelText(field.getLabel());
                // The model list is read from the database for each MODEL field that is built.
                ArrayList<ModalMaster> models = ModelMasterDB.getAllModal(db);
                ArrayAdapter<ModalMaster> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, models);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                for (int i = 0; i < models.size(); i++) {
                    // The position is shifted by one for the hint item the spinner shows first; if
                    // several models match the value, the last match is selected.
                    if (String.valueOf(models.get(i)).equalsIgnoreCase(field.getValue())) {
                        spinner.setSelection(i + 1);
                    }
                }
                view = spinner;
            } else if ("TEXTBOX".equalsIgnoreCase(type) || "TEXT".equalsIgnoreCase(type) || "TEXTAREA".equalsIgnoreCase(type)) {
                TextInputEditText text = new TextInputEditText(mContext);
                text.setHint(field.getLabel());
                text.setText(field.getValue());
                if ("TEXTAREA".equalsIgnoreCase(type)) {
                    text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    text.setMinLines(3);
                }
                view = text;
            } else {
                continue;
            }
            // A server id that is not numeric throws NumberFormatException here. The id becomes
            // the field key that saveRow writes under.
            view.setId(Integer.parseInt(field.getServerID()));
            // saveRow reads this flag through tag(); only "Y" makes the field required.
            view.setTag(field.getIsMandatory());
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    /** A field view's value: its text, or the chosen model ("" while the spinner shows its hint). */
    static String valueOf(View view) {
        // TextInputEditText is an EditText, so text fields are handled here before the spinner
        // check.
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        }
        Object selected = view instanceof Spinner ? ((Spinner) view).getSelectedItem() : null;
        // A spinner with nothing selected, or with its hint showing, gives "".
        return selected == null || MODAL_HINT.equalsIgnoreCase(selected.toString()) ? "" : selected.toString();
    }

    void listenToModal(final Holder holder, ViewGroup fields) {
        for (int i = 0; fields != null && i < fields.getChildCount(); i++) {
            final View view = fields.getChildAt(i);
            // Only spinners get a listener; saveRow reads the text fields when it runs.
            if (view instanceof Spinner) {
                ((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        // valueOf is used rather than the picked item, so choosing the hint stores
                        // "".
                        setModal(item(holder), valueOf(view));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }
    }

    static void setEnabled(View view, boolean enabled) {
        // A spinner is a ViewGroup but is treated as a single view here, so it is enabled or
        // disabled as a whole.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabled(((ViewGroup) view).getChildAt(i), enabled);
            }
        } else if (view.getId() != R.id.btnSaveQuestion) {
            view.setEnabled(enabled);
        }
    }

    void pickTargetDate(final Holder holder) {
        // The dialog opens on today's date, and the same Calendar is reused to format the picked
        // date.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker and Calendar both count months from 0, so month 0 is formatted as
                // "01".
                calendar.set(year, month, dayOfMonth);
                String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
                holder.txtTargetDate.setText(date);
                // Clears the "Field Required" mark that saveRow's require may have put on the
                // date.
                holder.txtTargetDate.setError(null);
                T q = item(holder);
                setTargetDate(q, date);
                onTargetDatePicked(q, date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A target date lies ahead: today is the earliest.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /** Takes a photo for one slot of the row through the camera app. */
    class PhotoClick implements View.OnClickListener {
        final Holder holder;
        final int slot;

        PhotoClick(Holder holder, int slot) {
            this.holder = holder;
            this.slot = slot;
        }

        @Override
        public void onClick(final View view) {
            // The position is taken from the holder at click time and is reused in the callback.
            final int position = holder.getItemViewType();
            PhotoCapture.take(mContext, getPhotoFile(listQuestion.get(position), position, slot), new PhotoCapture.Callback() {
                @Override
                public void onPhoto(File photo) {
                    ((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
                    // The tag keeps the full path; attachmentOf later reduces it to the file name.
                    view.setTag(photo.getPath());
                    // The whole slot layout is passed so that the attachment is rebuilt from every
                    // slot.
                    onPhotoTaken(listQuestion.get(position), position, (LinearLayout) holder.llImages.getChildAt(0));
                }
            });
        }
    }

    /** Hands typed text to the row's question, except while the row is being bound. */
    abstract class Watcher implements TextWatcher {
        final Holder holder;

        Watcher(Holder holder) {
            this.holder = holder;
        }

        abstract void changed(T q, String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text set by onBindViewHolder arrives while binding is true and is ignored.
            if (!holder.binding) {
                changed(item(holder), editable.toString());
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * True only while onBindViewHolder fills the row; every listener checks it.
         */
        boolean binding;
        TextView txtQuestion, txtTargetDate, txtStatus;
        RadioGroup rgAnswer;
        RatingBar ratingAnswer;
        EditText edtAdherence, edtRemark;
        LinearLayout llImages, llFields;
        /**
         * The container of the adherence box, shown or hidden by showAdherence.
         */
        View tilAdherence;
        Button btnSave;

        public Holder(View v) {
            super(v);
            txtQuestion = v.findViewById(R.id.lblQuestion);
            rgAnswer = v.findViewById(R.id.rgAnswer);
            ratingAnswer = v.findViewById(R.id.ratingAnswer);
            tilAdherence = v.findViewById(R.id.tilAdherence);
            edtAdherence = v.findViewById(R.id.edtAdherence);
            edtRemark = v.findViewById(R.id.edtRemark);
            txtTargetDate = v.findViewById(R.id.txtTargetDate);
            llImages = v.findViewById(R.id.llImages);
            llFields = v.findViewById(R.id.llFields);
            txtStatus = v.findViewById(R.id.txtStatus);
            btnSave = v.findViewById(R.id.btnSaveQuestion);
        }
    }
}
