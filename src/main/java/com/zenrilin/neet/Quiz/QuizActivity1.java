/*
 * Runs a timed four-option quiz screen that reads one question row at a time from
 * DataBaseTechnical into the shared list getQuest, which the option, arrow and drawing code all
 * read. onCreate takes the question count, the countdown length in milliseconds and the subject
 * from the intent extras, loads the first row, draws it with getQuestionView and starts the timer.
 * Option taps highlight a choice and record it through updateTemp. The arrows set database.QNO to
 * the shown number, fetch the neighbouring row and redraw. The quiz ends on timeout, a confirmed
 * submit or a confirmed back press, and each of these opens PieChart with the count under "Qnum".
 */
package com.zenrilin.neet.Quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.PieChart;
import com.zenrilin.neet.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class QuizActivity1 extends Activity {
    /**
     * totalQuestions comes from the "qno" extra. It is the denominator of the "n/total" label and
     * the number at which the next arrow is hidden. startTime comes from the "timer" extra and is
     * the countdown length in milliseconds, so 600000 gives 00:10:00 on the first tick.
     */
    int totalQuestions, startTime;
    TextView questionText;
    /**
     * The option buttons take the taps and show the option text; the arrows are ImageViews that
     * getQuestionView hides on the first and last question.
     */
    Button option1Button, option2Button, option3Button, option4Button;
    ImageView prevButton;
    Button submitButton;
    ImageView nextButton;
    /**
     * The four option values are the strings "1" to "4" set in onCreate. They are passed as the
     * third argument of updateTemp, and getQuestionView matches the same strings against index 13.
     */
    String optionValue1, optionValue2, optionValue3, optionValue4, questionNo;
    DataBaseTechnical database;
    /**
     * Holds the current question row. Index 0 is its number, 1 the question HTML, 2 to 5 the
     * option HTML, 6 the answer key compared with "ch1" to "ch4", 10 the image key, and 13 the
     * stored choice compared with "1" to "4". Arrow taps replace the whole list, so code has to
     * read it again after a move instead of keeping old values.
     */
    ArrayList<String> getQuest;
    /**
     * questionNumText shows "n/total" and txt_ques_num shows "Q.n"; both take n from index 0.
     */
    TextView questionNumText,txt_ques_num;
    /**
     * Assigned once in onCreate, after the first question is drawn. The submit, back and onDestroy
     * paths call cancel on it.
     */
    CountDownTimer timer = null;
    TextView timerText;
    ImageView questionImage;
    Toolbar toolbar;
    String subject;
    /**
     * The four option rows are the views that get highlighted; the buttons inside them only
     * receive the taps and hold the option text. Each highlight first resets all four rows to
     * btn_options, so at most one row shows butti_red.
     */
    RelativeLayout optionLayoutA,optionLayoutB,optionLayoutC,optionLayoutD;


    /**
     * The views must be looked up before getQuestionView runs, because it writes to the option
     * buttons, rows and labels, and calling it earlier would dereference null fields.
     * getIntent().getExtras() must be non-null, and "subject" must be present because
     * getQuestionView calls equals on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizimage);
        questionImage = (ImageView)findViewById(R.id.imgQues);
        txt_ques_num = (TextView)findViewById(R.id.txt_ques_num);

        //relative Layout
        optionLayoutA = (RelativeLayout)findViewById(R.id.relayopA);
        optionLayoutB = (RelativeLayout)findViewById(R.id.relayopB);
        optionLayoutC = (RelativeLayout)findViewById(R.id.relayopC);
        optionLayoutD = (RelativeLayout)findViewById(R.id.relayopD);

        // These are the choice numbers the option handlers store with updateTemp. getQuestionView
        // later compares index 13 with these same strings to restore the highlight.
        optionValue1 = "1";
        optionValue2 = "2";
        optionValue3 = "3";
        optionValue4 = "4";


        toolbar = (Toolbar) findViewById(R.id.toolbar_quiz);
        toolbar.setTitle("Assessment");
        // The extras are read once, here, and later changes to the intent have no effect on a
        // running quiz.
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 for a missing key. A missing "qno" would make the label read "n/0", and
        // the next arrow would stay visible unless a row is numbered "0".
        totalQuestions = extras.getInt("qno");
        // A missing "timer" gives 0, and a CountDownTimer of 0 ms finishes at once, which sends
        // the user straight to PieChart.
        startTime = extras.getInt("timer");
        subject = extras.getString("subject");
        database = new DataBaseTechnical(this);
        new ConnectionDetector(this);

        // getQuest() supplies the first row. Which row that is depends on DataBaseTechnical, not
        // on any index chosen here.
        getQuest = database.getQuest();

        option1Button = (Button) findViewById(R.id.btans0);
        option2Button = (Button) findViewById(R.id.btans1);
        option3Button = (Button) findViewById(R.id.btans2);
        option4Button = (Button) findViewById(R.id.btans3);
        prevButton = (ImageView) findViewById(R.id.bprev);
        submitButton = (Button) findViewById(R.id.bsub);
        nextButton = (ImageView) findViewById(R.id.bnext);

        questionText = (TextView) findViewById(R.id.txt_quest);
        timerText = (TextView) findViewById(R.id.txt_timer);
        questionNumText = (TextView) findViewById(R.id.txt_qnum);

        // The first question is drawn before the timer starts, so it is on screen when ticking
        // begins. This call also runs updateCorect for the first row.
        getQuestionView();
        // The interval is 1000 ms, so onTick fires about once a second with the time left. The
        // timer is started inline and kept in the field so that submit, back and onDestroy can
        // cancel it.
        timer = new CountDownTimer(startTime, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes within the hour and
                // seconds within the minute. For 3723000 ms, toHours gives 1, toMinutes gives 62
                // minus 60 = 2, and toSeconds gives 3723 minus 3720 = 3, so the label shows
                // 01:02:03. Hours are not capped, so 100 hours or more print three digits.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                System.out.println(hms);
                timerText.setText(hms);
            }

            // Reached only when the countdown runs out without a cancel. It opens PieChart with
            // the same "Qnum" extra as the submit and back paths, and closes the quiz.
            public void onFinish() {
                timerText.setText("done!");

                Intent in=new Intent(QuizActivity1.this,PieChart.class);
                in.putExtra("Qnum",totalQuestions);
                startActivity(in);
                finish();
            }

        }.start();
        option1Button.setOnClickListener(new View.OnClickListener()

                                         {

                                             @Override
                                             public void onClick(View v) {
                                                 // All four rows are cleared before row A is
                                                 // highlighted, so after a change of mind only the
                                                 // latest choice shows red.
                                                 optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutD.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutA.setBackgroundResource(R.drawable.butti_red);
                                                 // Index 6 holds the answer key, and "ch1" marks
                                                 // option A as correct. The flag passed to updateTemp
                                                 // is "1" when this tap is right and "0" otherwise.
                                                 // The choice "1" goes in the third argument, keyed
                                                 // by the question number at index 0. Tapping another
                                                 // option later calls updateTemp again for the same
                                                 // question number.
                                                 String cik = getQuest.get(6);
                                                 if ("ch1".equals(cik)) {
                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno,"1",optionValue1);
                                                 } else {

                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno,"0",optionValue1);
                                                 }

                                             }
                                         }

        );
        option2Button.setOnClickListener(new View.OnClickListener()

                                         {

                                             @Override
                                             public void onClick(View v) {

                                                 optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutD.setBackgroundResource(R.drawable.btn_options);
                                                 // Same steps as option A, here for row B, key "ch2"
                                                 // and choice "2".
                                                 optionLayoutB.setBackgroundResource(R.drawable.butti_red);
                                                 String cik = getQuest.get(6);
                                                 if ("ch2".equals(cik)) {

                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno,"1",optionValue2);
                                                 } else {

                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno, "0", optionValue2);
                                                 }

                                             }
                                         }

        );
        option3Button.setOnClickListener(new View.OnClickListener()

                                         {

                                             @Override
                                             public void onClick(View v) {

                                                 optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutD.setBackgroundResource(R.drawable.btn_options);
                                                 // Same steps as option A, here for row C, key "ch3"
                                                 // and choice "3".
                                                 optionLayoutC.setBackgroundResource(R.drawable.butti_red);
                                                 String cik = getQuest.get(6);
                                                 if ("ch3".equals(cik)) {
                                                     String quno = getQuest.get(0);

                                                     database.updateTemp(quno,"1",optionValue3);
                                                 } else {

                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno, "0", optionValue3);
                                                 }

                                             }
                                         }

        );
        option4Button.setOnClickListener(new View.OnClickListener()

                                         {

                                             @Override
                                             public void onClick(View v) {
                                                 optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                                 optionLayoutD.setBackgroundResource(R.drawable.btn_options);
                                                 // Same steps as option A, here for row D, key "ch4"
                                                 // and choice "4".
                                                 optionLayoutD.setBackgroundResource(R.drawable.butti_red);

                                                 String cik = getQuest.get(6);
                                                 if ("ch4".equals(cik)) {
                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno,"1",optionValue4);

                                                 } else {
                                                     String quno = getQuest.get(0);
                                                     database.updateTemp(quno, "0", optionValue4);
                                                 }

                                             }
                                         }

        );


        prevButton.setOnClickListener(new View.OnClickListener()

                                      {

                                          @Override
                                          public void onClick(View v) {
                                              // The highlight is cleared before the row changes;
                                              // getQuestionView then restores it from index 13 of
                                              // the new row.
                                              optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutD.setBackgroundResource(R.drawable.btn_options);

                                              // The shown question's number goes into database.QNO
                                              // just before getQuestPrev is called. The list that
                                              // call returns then replaces getQuest.
                                              String qid = getQuest.get(0);
                                              database.QNO = qid;

                                              // The new list replaces getQuest before the redraw,
                                              // so getQuestionView and all later taps work on the
                                              // previous question.
                                              getQuest = database.getQuestPrev();

                                              // Redraws the text, image, highlight and arrows, and
                                              // runs updateCorect for the new row.
                                              getQuestionView();

                                          }
                                      }

        );
        submitButton.setOnClickListener(new View.OnClickListener()

                                        {

                                            @Override
                                            public void onClick(View v) {
                                                // Submitting asks for confirmation first. Cancel
                                                // only dismisses the dialog, and the quiz and its
                                                // timer keep running.
                                                AlertDialog.Builder alertDialogBuilder =
                                                        new AlertDialog.Builder(QuizActivity1.this);

                                                // Setting Dialog Title
                                                alertDialogBuilder.setTitle("Are you sure want to submit?");

                                                alertDialogBuilder.setPositiveButton("YES",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                // finish() only marks the activity to close, so the
                                                                // lines after it still run. The timer is cancelled
                                                                // so onFinish cannot launch PieChart a second time,
                                                                // and then PieChart is opened with the question
                                                                // count.
                                                                finish();

                                                                timer.cancel();
                                                                Intent in=new Intent(QuizActivity1.this,PieChart.class);
                                                                in.putExtra("Qnum",totalQuestions);
                                                                startActivity(in);
                                                            }
                                                        });

                                                alertDialogBuilder.setNegativeButton("Cancel",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                            }
                                                        });

                                                alertDialogBuilder.show();
                                            }
                                        }

        );

        nextButton.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View v) {
                                              // Mirrors the previous arrow: it clears the
                                              // highlights, stores the shown number in
                                              // database.QNO, replaces getQuest with
                                              // getQuestNext() and redraws. The next arrow is
                                              // hidden and disabled on the last question, so it
                                              // cannot be tapped from there.
                                              optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                                              optionLayoutD.setBackgroundResource(R.drawable.btn_options);

                                              String qid = getQuest.get(0);
                                              database.QNO = qid;

                                              getQuest = database.getQuestNext();

                                              getQuestionView();

                                          }
                                      }
        );

    }

    /**
     * Stores the number, "1" to "4", of the option that index 6 names ("ch1" to "ch4", the key the
     * option handlers test) through updateAns. Any other key writes nothing. It runs every time a
     * question is displayed, so revisiting a question writes it again.
     */
    private void updateCorect() {
        // The key is read once. equals is called on the literals, so a null key matches none of
        // them and nothing is written, instead of throwing.
        String tick1 = getQuest.get(6);

        if ("ch1".equals(tick1)) {

            String quno = getQuest.get(0);
            database.updateAns(quno, "1");
        } else if ("ch2".equals(tick1)) {

            String quno = getQuest.get(0);
            database.updateAns(quno, "2");
        } else if ("ch3".equals(tick1)) {
            String quno = getQuest.get(0);
            database.updateAns(quno, "3");
        } else if ("ch4".equals(tick1)) {
            String quno = getQuest.get(0);
            database.updateAns(quno, "4");
        }

    }

    /**
     * Draws whatever row getQuest holds, so callers must replace getQuest before calling it. It
     * resets the highlight, fills the labels and the question and option text, and picks an image
     * by subject. It then records the correct choice through updateCorect, shows or hides each
     * arrow at the ends of the range, and re-highlights the stored choice.
     */
    public void getQuestionView() {
        optionLayoutA.setBackgroundResource(R.drawable.btn_options);
        optionLayoutB.setBackgroundResource(R.drawable.btn_options);
        optionLayoutC.setBackgroundResource(R.drawable.btn_options);
        optionLayoutD.setBackgroundResource(R.drawable.btn_options);

        // For question number "7" and 50 questions this shows "7/50", and the next line shows
        // "Q.7".
        questionNumText.setText(getQuest.get(0) + "/" + totalQuestions);
        txt_ques_num.setText("Q."+getQuest.get(0));
        // Html.fromHtml renders the tags in the stored question and option text as formatting
        // instead of showing them as raw text.
        questionText.setText(Html.fromHtml(getQuest.get(1)));
        option1Button.setText(Html.fromHtml(getQuest.get(2)));
        option2Button.setText(Html.fromHtml(getQuest.get(3)));
        option3Button.setText(Html.fromHtml(getQuest.get(4)));
        option4Button.setText(Html.fromHtml(getQuest.get(5)));

        //Question Image
        if(subject.equals("Chemistry")){
            checkImageChe();
        }
        if(subject.equals("Biology")){
            checkImageBiology();
        }
        if(subject.equals("Physics")){
            checkImagePhysics();
        }



        updateCorect();
        // The previous arrow is hidden only when index 0 is exactly "1", so a number stored as "01"
        // would keep it visible.
        if ((1 + "").equals(getQuest.get(0))) {
            prevButton.setEnabled(false);
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
        }
        // This is the same test for the last question: the next arrow disappears when index 0
        // equals totalQuestions as a string, for example "50" with 50 questions.
        if ((totalQuestions + "").equals(getQuest.get(0))) {
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
        }

        // Highlight the previously chosen option, if any
        String one = 1 + "";
        String two = 2 + "";
        String three = 3 + "";
        String four = 4 + "";

        // Index 13 holds the choice stored earlier for this row, and it decides which row, if any,
        // turns red again after a move.
        String Answer=getQuest.get(13);

        // The first branch only resets the rows, and the final else below resets them too. As a
        // result, any value other than "1" to "4", null included, ends with no row highlighted.
        if (Answer == null && Answer == "") {
            optionLayoutA.setBackgroundResource(R.drawable.btn_options);
            optionLayoutB.setBackgroundResource(R.drawable.btn_options);
            optionLayoutC.setBackgroundResource(R.drawable.btn_options);
            optionLayoutD.setBackgroundResource(R.drawable.btn_options);

        } else {
            // Exactly one row is painted, chosen by the first string that matches; "1" maps to row
            // A and "4" to row D.
            if (one.equals(getQuest.get(13))) {
                optionLayoutA.setBackgroundResource(R.drawable.butti_red);
            } else if (two.equals(getQuest.get(13))) {
                optionLayoutB.setBackgroundResource(R.drawable.butti_red);
            } else if (three.equals(getQuest.get(13))) {
                optionLayoutC.setBackgroundResource(R.drawable.butti_red);
            } else if (four.equals(getQuest.get(13))) {
                optionLayoutD.setBackgroundResource(R.drawable.butti_red);
            }else {
                optionLayoutA.setBackgroundResource(R.drawable.btn_options);
                optionLayoutB.setBackgroundResource(R.drawable.btn_options);
                optionLayoutC.setBackgroundResource(R.drawable.btn_options);
                optionLayoutD.setBackgroundResource(R.drawable.btn_options);
            }
        }
    }

    /**
     * Paints butti_green1 on each option button whose shown text equals index 6 of the row. It
     * compares the text as rendered after fromHtml and colours the buttons, not the option rows.
     * If two buttons show equal text, both turn green, and nothing in this method resets the
     * colour.
     */
    protected void updatebtview() {

        String bt1 = option1Button.getText().toString();
        String bt2 = option2Button.getText().toString();
        String bt3 = option3Button.getText().toString();
        String bt4 = option4Button.getText().toString();


         if (bt1.equals(getQuest.get(6)))
        {
            option1Button.setBackgroundResource(R.drawable.butti_green1);
        }

        if (bt2.equals(getQuest.get(6)))
        {
            option2Button.setBackgroundResource(R.drawable.butti_green1);
        }

        if (bt3.equals(getQuest.get(6)))
        {
            option3Button.setBackgroundResource(R.drawable.butti_green1);
        }

        if (bt4.equals(getQuest.get(6)))
        {
            option4Button.setBackgroundResource(R.drawable.butti_green1);
        }

    }

    /**
     * Matches index 10 against a fixed list of chemistry keys and shows the drawable of the same
     * name, so "ch_12" shows R.drawable.ch_12. A key that is not listed, such as "ch_7", hides the
     * image, which clears a picture left by the previous question. Adding a picture needs both the
     * drawable and a new branch here. equals is called on the stored value, so index 10 must not
     * be null.
     */
    public void checkImageChe(){
        if (getQuest.get(10).equals("ch_1")) {


            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_1);

        }else if (getQuest.get(10).equals("ch_2")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_2);

        }else if (getQuest.get(10).equals("ch_3")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_3);

        }else if (getQuest.get(10).equals("ch_4")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_4);

        }else if (getQuest.get(10).equals("ch_5")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_5);

        }else if (getQuest.get(10).equals("ch_6")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_6);

        }

        else if (getQuest.get(10).equals("ch_10")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_10);

        }else if (getQuest.get(10).equals("ch_11")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_11);

        }else if (getQuest.get(10).equals("ch_12")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_12);

        }else if (getQuest.get(10).equals("ch_13")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_13);

        }else if (getQuest.get(10).equals("ch_14")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_14);

        }else if (getQuest.get(10).equals("ch_15")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_15);

        }else if (getQuest.get(10).equals("ch_16")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_16);

        }

        else if (getQuest.get(10).equals("ch_17")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_17);

        }else if (getQuest.get(10).equals("ch_18")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_18);

        }else if (getQuest.get(10).equals("ch_19")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_19);

        }else if (getQuest.get(10).equals("ch_20")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_20);

        }else if (getQuest.get(10).equals("ch_21")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_21);

        }else if (getQuest.get(10).equals("ch_22")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_22);

        }else if (getQuest.get(10).equals("ch_26")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_26);

        }else if (getQuest.get(10).equals("ch_27")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_27);

        }else if (getQuest.get(10).equals("ch_31")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_31);

        }else if (getQuest.get(10).equals("ch_32")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_32);

        }else if (getQuest.get(10).equals("ch_36")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_36);

        }else if (getQuest.get(10).equals("ch_40")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_40);

        }else if (getQuest.get(10).equals("ch_44")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_44);

        }else if (getQuest.get(10).equals("ch_48")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_48);

        } else if (getQuest.get(10).equals("ch_49")){
           questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_49);

        } else if (getQuest.get(10).equals("ch_50")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_50);

        } else if (getQuest.get(10).equals("ch_51")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_51);

        } else if (getQuest.get(10).equals("ch_52")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_52);

        } else if (getQuest.get(10).equals("ch_53")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_53);

        } else if (getQuest.get(10).equals("ch_57")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_57);

        } else if (getQuest.get(10).equals("ch_58")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_58);

        } else if (getQuest.get(10).equals("ch_59")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_59);

        } else if (getQuest.get(10).equals("ch_64")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_64);

        } else if (getQuest.get(10).equals("ch_68")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_68);

        } else if (getQuest.get(10).equals("ch_69")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_69);

        } else if (getQuest.get(10).equals("ch_74")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_74);

        } else if (getQuest.get(10).equals("ch_75")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_75);

        } else if (getQuest.get(10).equals("ch_76")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_76);

        } else if (getQuest.get(10).equals("ch_77")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_77);

        } else if (getQuest.get(10).equals("ch_78")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_78);

        } else if (getQuest.get(10).equals("ch_79")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_79);
        } else if (getQuest.get(10).equals("ch_80")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.ch_80);
        }else {
            // GONE hides the image and also frees the space it took in the layout.
            questionImage.setVisibility(View.GONE);
        }
    }
    /**
     * Same lookup for the Biology keys "b_1" to "b_8"; any other key hides the image.
     */
    public void checkImageBiology(){
        if (getQuest.get(10).equals("b_1")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_1);
        }else if (getQuest.get(10).equals("b_2")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_2);
        }else if (getQuest.get(10).equals("b_3")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_3);
        }else if (getQuest.get(10).equals("b_4")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_4);
        }else if (getQuest.get(10).equals("b_5")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_5);
        }else if (getQuest.get(10).equals("b_6")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_6);
        }else if (getQuest.get(10).equals("b_7")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_7);
        }else if (getQuest.get(10).equals("b_8")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.b_8);
        }else {
            questionImage.setVisibility(View.GONE);
        }
    }
    /**
     * Same lookup for the Physics keys "p1" to "p32", which have no underscore, unlike the keys of
     * the other two subjects; any other key hides the image.
     */
    public void checkImagePhysics(){
        if (getQuest.get(10).equals("p1")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p1);
        }else if (getQuest.get(10).equals("p2")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p2);
        }else if (getQuest.get(10).equals("p3")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p3);
        }else if (getQuest.get(10).equals("p4")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p4);
        }else if (getQuest.get(10).equals("p5")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p5);
        }else if (getQuest.get(10).equals("p6")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p6);
        }else if (getQuest.get(10).equals("p7")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p7);
        }else if (getQuest.get(10).equals("p8")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p8);
        }else if (getQuest.get(10).equals("p9")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p9);
        }else if (getQuest.get(10).equals("p10")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p10);
        }else if (getQuest.get(10).equals("p11")) {
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p11);
        }else if (getQuest.get(10).equals("p12")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p12);
        }else if (getQuest.get(10).equals("p13")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p13);
        }else if (getQuest.get(10).equals("p14")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p14);
        }else if (getQuest.get(10).equals("p15")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p15);
        }else if (getQuest.get(10).equals("p16")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p16);
        }else if (getQuest.get(10).equals("p17")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p17);
        }else if (getQuest.get(10).equals("p18")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p18);
        }else if (getQuest.get(10).equals("p19")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p19);

        }else if (getQuest.get(10).equals("p20")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p20);

        }else if (getQuest.get(10).equals("p21")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p21);

        }else if (getQuest.get(10).equals("p22")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p22);

        }else if (getQuest.get(10).equals("p23")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p23);

        }else if (getQuest.get(10).equals("p24")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p24);

        }else if (getQuest.get(10).equals("p25")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p25);

        }else if (getQuest.get(10).equals("p26")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p26);

        }else if (getQuest.get(10).equals("p27")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p27);

        }else if (getQuest.get(10).equals("p28")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p28);

        }else if (getQuest.get(10).equals("p29")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p29);

        }else if (getQuest.get(10).equals("p30")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p30);

        }else if (getQuest.get(10).equals("p31")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p31);

        }else if (getQuest.get(10).equals("p32")){
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setBackgroundResource(R.drawable.p32);

        }else {
            questionImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means the dialog closes only through one of its two buttons. Yes
        // closes the quiz, stops its timer and opens PieChart with the question count; No cancels
        // the dialog and leaves the quiz as it was.
        builder.setMessage("Are you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // As with submit, finish() does not end this method, so cancelling the
                        // timer afterwards still stops onFinish from opening a second PieChart.
                        finish();
                        timer.cancel();
                        Intent in=new Intent(QuizActivity1.this,PieChart.class);
                        in.putExtra("Qnum",totalQuestions);
                        startActivity(in);


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /** A quiz closed another way (rotation, leaving the app) must not open PieChart later. */
    @Override
    protected void onDestroy() {
        // After a submit or back press the timer has already been cancelled, and calling cancel
        // again has no further effect.
        super.onDestroy();
        timer.cancel();
    }
}
