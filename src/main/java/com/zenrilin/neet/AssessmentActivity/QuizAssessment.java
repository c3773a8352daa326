/*
 * Runs a timed 35-question assessment screen: it loads one question row at a time from a
 * DataBaseTechnical helper into getQuest, renders it through getQuestionView, and records each
 * option tap back into the database with updateTemp. Every navigation path (next, previous and the
 * three section tabs) replaces getQuest with a new row and then re-renders, so getQuest is the
 * state all listeners share, and those that need the question id read it from index 0. A 15-minute
 * CountDownTimer runs beside this and, like the submit button and the back dialog, ends the quiz
 * by opening OverallPiechart with the question count. init must run first in onCreate, since every
 * listener and getQuestionView use the views and the db it sets up.
 */
package com.zenrilin.neet.AssessmentActivity;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrilin.neet.Quiz.DataBaseTechnical;
import com.zenrilin.neet.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Activity for one assessment sitting; its fields hold the views, the database helper and the
 * current question row, all filled in by onCreate and init.
 */
public class QuizAssessment extends AppCompatActivity {
    TextView questionText;
    TextView timerText;
    TextView questionNumberText;
    Toolbar toolbar;
    Button submitButton;
    /**
     * imgche is the single image view shared by all three subjects; the checkImage methods switch
     * its drawable or hide it.
     */
    ImageView nextButton,imgche;
    ImageView prevButton;
    Button optionButton1, optionButton2, optionButton3, optionButton4;
    /**
     * Database helper created in init; every question load and every answer write goes through it.
     */
    DataBaseTechnical db;
    RelativeLayout relayopA,relayopB,relayopC,relayopD;

    /**
     * The current question as a list of column strings: index 0 is the id, 1 the question HTML, 2
     * to 5 the four option HTML strings, 6 the value compared with "ch1" to "ch4", 10 the image
     * key and 13 the stored choice.
     */
    ArrayList<String> getQuest;
    /**
     * answerKey1 to answerKey4 are set to "1" to "4" in onCreate; the option listeners pass them
     * to updateTemp, and they are the same digits getQuestionView matches against column 13.
     */
    String answerKey1;
    String answerKey2;
    String answerKey3;
    String answerKey4;
    /**
     * Taken from the launching intent's "subject" extra; it picks which image table
     * getQuestionView uses, independently of which section the current question id falls in.
     */
    String subject;
    /**
     * totalQuestions is the last id, shown as the denominator and sent as "Qnum"; the section
     * ranges in getQuestionView use literal bounds, so changing this value does not move them.
     */
    int startTime, totalQuestions = 35;
    /**
     * Stays null until onCreate builds it; the dialogs and onDestroy call cancel on it.
     */
    CountDownTimer timer = null;
    String currentAnswer;
    Button btn_phy,btn_chem,btn_bio;
    TextView  txt_ques_num;
    int nextclick=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secsubass);
        // Views and db must exist before the toolbar, the first question load and the listeners
        // below touch them.
        init();
        answerKey1 = "1";
        answerKey2 = "2";
        answerKey3 = "3";
        answerKey4 = "4";
        toolbar.setTitle("Assessment");

        Bundle extras = getIntent().getExtras();
        // 15 minutes, in milliseconds
        startTime = (60 * 15) + (0 * 1);
        startTime *= 1000;
        // Read before getQuestionView runs, because getQuestionView compares subject to choose an
        // image table.
        subject = extras.getString("subject");
        // Loads the opening row with the same call the physics tab uses; getQuest must be filled
        // before the first render reads its columns.
        getQuest = db.getQuest();
        // First render happens before the timer starts, so the screen shows a question before the
        // first tick writes the timer text.
        getQuestionView();

        // Counts down from startTime (900000 ms) with a tick every 1000 ms, and is started at once
        // by the trailing start call.
        timer = new CountDownTimer(startTime, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, the minutes left over after those
                // hours and the seconds left over after those minutes; for example 754000 ms gives
                // 0 hours, 12 minutes and 754 - 720 = 34 seconds, shown as "00:12:34", and the
                // first tick shows about "00:15:00".
                String hms =  String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                System.out.println(hms);
                timerText.setText(hms);

            }

            // This runs when time runs out with no submit. It opens the summary with the question
            // count and closes the quiz, so back cannot return to it.
            public void onFinish() {
                // Shown only for the moment before finish closes the screen.
                timerText.setText("done!");
                Intent graphIntent = new Intent(QuizAssessment.this, OverallPiechart.class);
                // The summary gets the fixed total (35), not the number of questions answered.
                graphIntent.putExtra("Qnum", totalQuestions);
                startActivity(graphIntent);
                finish();
            }

        }.start();
        // Each of the four option listeners follows the same pattern: clear all four highlights,
        // highlight the tapped option, then write the choice for the current id.
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // All four are reset first so only one option stays highlighted; without this an
                // earlier tap on another option would stay red.
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                relayopA.setBackgroundResource(R.drawable.butti_red);
                // Column 6 names the correct choice as "ch1" to "ch4"; for option A the row is
                // written with "1" when it holds "ch1" and "0" otherwise, together with answer key
                // "1".
                if ("ch1".equals(getQuest.get(6))) {
                    String id = getQuest.get(0);
                    // The question id comes from column 0 of the row currently shown, so the write
                    // always targets the question on screen.
                    db.updateTemp(id, "1", answerKey1);

                } else {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "0", answerKey1);
                }

            }
        });
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.butti_red);

                // Same scoring as option A, but against "ch2" and answer key "2".
                if ("ch2".equals(getQuest.get(6))) {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "1", answerKey2);
                } else {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "0", answerKey2);
                }

            }
        });
        optionButton3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.butti_red);
                // Same scoring as option A, but against "ch3" and answer key "3".
                if ("ch3".equals(getQuest.get(6))) {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "1", answerKey3);
                } else {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "0", answerKey3);
                }

            }
        });
        optionButton4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.butti_red);
                // Same scoring as option A, but against "ch4" and answer key "4".
                if ("ch4".equals(getQuest.get(6))) {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "1", answerKey4);
                } else {
                    String id = getQuest.get(0);
                    db.updateTemp(id, "0", answerKey4);
                }

            }
        });
        // Moves back one question: the current id is written to db.QNO just before getQuestPrev,
        // which takes no argument, and the returned row replaces getQuest before it is rendered.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the current question means next is usable again; getQuestionView then
                // sets both arrows for the new id.
                nextButton.setEnabled(true);
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                String id = getQuest.get(0);
                // Must be set before the call on the next line, which otherwise has no id to step
                // from.
                db.QNO = id;
                getQuest = db.getQuestPrev();
                getQuestionView();
            }
        });

        // Submitting asks first; only YES ends the quiz, Cancel just closes the dialog and leaves
        // the timer running.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(QuizAssessment.this)
                        .setTitle("Are you sure want to submit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                // Cancelling stops the countdown so onFinish cannot open a second
                                // summary after this one.
                                timer.cancel();
                                Intent graphIntent = new Intent(QuizAssessment.this, OverallPiechart.class);
                                graphIntent.putExtra("Qnum", totalQuestions);
                                startActivity(graphIntent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        // Mirror of the previous button: the id goes into db.QNO, getQuestNext supplies the
        // following row and getQuestionView renders it.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevButton.setEnabled(true);
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
                String id = getQuest.get(0);
                db.QNO = id;
                getQuest = db.getQuestNext();
                getQuestionView();
            }
        });
        // Section tabs jump straight to a section by loading a fresh row from the db; they do not
        // set QNO, so their position does not depend on the current question.
        btn_phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuest = db.getQuest();
                getQuestionView();
            }
        });
        btn_chem.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                getQuest = db.getQuestChe();
                getQuestionView();
            }
        });
        btn_bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuest = db.getQuestBio();
                getQuestionView();
            }});

    }
    /**
     * Looks up every view from activity_secsubass and creates the db helper with this activity as
     * context; all later code assumes these fields are set.
     */
    public void init(){

        // The question image view is shared by all subjects and toggled by the checkImage methods.
        imgche=(ImageView)findViewById(R.id.imgQues);
         txt_ques_num= (TextView) findViewById(R.id.txt_ques_num);
         relayopA= (RelativeLayout) findViewById(R.id.relayopA);
         relayopB=(RelativeLayout)findViewById(R.id.relayopB);
         relayopC=(RelativeLayout)findViewById(R.id.relayopC);
         relayopD=(RelativeLayout)findViewById(R.id.relayopD);
        toolbar = (Toolbar) findViewById(R.id.toolbar_quiz);
        db = new DataBaseTechnical(this);
        optionButton1 = (Button) findViewById(R.id.btans0);
        optionButton2 = (Button) findViewById(R.id.btans1);
        optionButton3 = (Button) findViewById(R.id.btans2);
        optionButton4 = (Button) findViewById(R.id.btans3);
        prevButton = (ImageView) findViewById(R.id.bprev);
        submitButton = (Button) findViewById(R.id.bsub);
        nextButton = (ImageView) findViewById(R.id.bnext);
        questionText = (TextView) findViewById(R.id.txt_quest);
        timerText = (TextView) findViewById(R.id.txt_timer);
        questionNumberText = (TextView) findViewById(R.id.txt_qnum);
        btn_phy=(Button)findViewById(R.id.btn_phy);
        btn_chem=(Button)findViewById(R.id.btn_chem);
        btn_bio=(Button)findViewById(R.id.btn_biolo);
    }
    /**
     * Renders getQuest onto the screen: section tab colours, question and option texts, the image,
     * the previous and next arrows and the stored choice highlight, in that order.
     */
    public void getQuestionView() {
        // Highlight the section the current question belongs to: 1-10 physics, 11-20 chemistry, 21-35 biology
        int d = Integer.parseInt(getQuest.get(0));
        if (d > 0 && d < 11) {
            btn_phy.setBackgroundResource(R.drawable.butti_red);
            btn_chem.setBackgroundResource(R.drawable.submitbutton);
            btn_bio.setBackgroundResource(R.drawable.submitbutton);
        } else if (d > 10 && d < 21) {
            btn_chem.setBackgroundResource(R.drawable.butti_red);
            btn_phy.setBackgroundResource(R.drawable.submitbutton);
            btn_bio.setBackgroundResource(R.drawable.submitbutton);
        } else if (d > 20 && d< 36) {
            btn_bio.setBackgroundResource(R.drawable.butti_red);
            btn_phy.setBackgroundResource(R.drawable.submitbutton);
            btn_chem.setBackgroundResource(R.drawable.submitbutton);
        }
        // Clears the highlight left from the previous question before the stored choice, if any,
        // is applied further down.
        relayopA.setBackgroundResource(R.drawable.btn_options);
        relayopB.setBackgroundResource(R.drawable.btn_options);
        relayopC.setBackgroundResource(R.drawable.btn_options);
        relayopD.setBackgroundResource(R.drawable.btn_options);
        // With id "7" this shows "7/35" and the label "Q.7".
        questionNumberText.setText(getQuest.get(0) + "/" + totalQuestions);
        txt_ques_num.setText("Q." + getQuest.get(0));
        // Question and options are stored as HTML, so they go through Html.fromHtml rather than
        // being set as plain text.
        questionText.setText(Html.fromHtml(getQuest.get(1)));
        optionButton1.setText(Html.fromHtml(getQuest.get(2)));
        optionButton2.setText(Html.fromHtml(getQuest.get(3)));
        optionButton3.setText(Html.fromHtml(getQuest.get(4)));
        optionButton4.setText(Html.fromHtml(getQuest.get(5)));
        // The image table follows the subject extra, not the section of the id; a subject other
        // than these three leaves the image view as it was.
        if (subject.equals("Chemistry")) {
            checkImageChe();
        } else if (subject.equals("Biology")) {
            checkImageBiology();
        }else if (subject.equals("Physics")) {
            checkImagePhysics();
        }

        // The string form of 1 is compared with the id text, so the previous arrow hides only for
        // the id written exactly as "1".
        if ((1 + "").equals(getQuest.get(0))) {
            prevButton.setEnabled(false);
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
        }

        // Likewise the next arrow hides only on the last id, "35", so the user cannot step past
        // the end.
        if ((totalQuestions + "").equals(getQuest.get(0))) {
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
        }
        // Column 13 holds the option previously chosen for this question
        String a = 1 + "";
        String b = 2 + "";
        String c = 3 + "";
        String d1 = 4 + "";
        if (getQuest.get(13) != null || getQuest.get(13) != "") {
            // A stored "2" in column 13, for example, turns option B red, so returning to an
            // answered question shows the earlier choice.
            if (a.equals(getQuest.get(13))) {
               relayopA.setBackgroundResource(R.drawable.butti_red);
            } else if (b.equals(getQuest.get(13))) {
                relayopB.setBackgroundResource(R.drawable.butti_red);
            } else if (c.equals(getQuest.get(13))) {
                relayopC.setBackgroundResource(R.drawable.butti_red);
            } else if (d1.equals(getQuest.get(13))) {
                relayopD.setBackgroundResource(R.drawable.butti_red);
            }else {
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB.setBackgroundResource(R.drawable.btn_options);
                relayopC.setBackgroundResource(R.drawable.btn_options);
                relayopD.setBackgroundResource(R.drawable.btn_options);
            }
        } else {
            relayopA.setBackgroundResource(R.drawable.btn_options);
            relayopB.setBackgroundResource(R.drawable.btn_options);
            relayopC.setBackgroundResource(R.drawable.btn_options);
            relayopD.setBackgroundResource(R.drawable.btn_options);
        }

    }
    /**
     * Maps the image key in column 10 to the chemistry drawable of the same name and shows it;
     * keys not listed hide the image, so a question without a picture does not keep the previous
     * one.
     */
    public void checkImageChe() {
        // Keys are matched exactly, so for example "ch_7", which is not in the list, falls through
        // to the hidden case.
        if (getQuest.get(10).equals("ch_1")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_1);
        } else if (getQuest.get(10).equals("ch_2")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_2);
        } else if (getQuest.get(10).equals("ch_3")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_3);
        } else if (getQuest.get(10).equals("ch_4")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_4);
        }else if (getQuest.get(10).equals("ch_5")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_5);
        }else if (getQuest.get(10).equals("ch_6")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_6);
        }else if (getQuest.get(10).equals("ch_10")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_10);
        }else if (getQuest.get(10).equals("ch_11")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_11);
        }else if (getQuest.get(10).equals("ch_12")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_12);
        }else if (getQuest.get(10).equals("ch_13")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_13);
        }else if (getQuest.get(10).equals("ch_14")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_14);
        }else if (getQuest.get(10).equals("ch_15")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_15);
        }else if (getQuest.get(10).equals("ch_16")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_16);
        }
        else if (getQuest.get(10).equals("ch_17")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_17);
        }
        else if (getQuest.get(10).equals("ch_18")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_18);
        }
        else if (getQuest.get(10).equals("ch_19")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_19);
        }
        else if (getQuest.get(10).equals("ch_20")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_20);
        }
        else if (getQuest.get(10).equals("ch_21")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_21);
        }
        else if (getQuest.get(10).equals("ch_22")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_22);
        }
        else if (getQuest.get(10).equals("ch_26")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_26);
        }
        else if (getQuest.get(10).equals("ch_27")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_27);
        }
        else if (getQuest.get(10).equals("ch_31")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_31);
        }
        else if (getQuest.get(10).equals("ch_32")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_32);
        }
        else if (getQuest.get(10).equals("ch_36")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_36);
        }
        else if (getQuest.get(10).equals("ch_40")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_40);
        }
        else if (getQuest.get(10).equals("ch_44")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_44);
        }
        else if (getQuest.get(10).equals("ch_48")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_48);
        }
        else if (getQuest.get(10).equals("ch_49")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_49);
        }
        else if (getQuest.get(10).equals("ch_50")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_50);
        }
        else if (getQuest.get(10).equals("ch_51")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_51);
        }
        else if (getQuest.get(10).equals("ch_52")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_52);
        }
        else if (getQuest.get(10).equals("ch_53")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_53);
        }
        else if (getQuest.get(10).equals("ch_57")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_57);
        }
        else if (getQuest.get(10).equals("ch_58")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_58);
        }
        else if (getQuest.get(10).equals("ch_59")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_59);
        }

        else if (getQuest.get(10).equals("ch_64")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_64);
        }
        else if (getQuest.get(10).equals("ch_68")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_68);
        }
        else if (getQuest.get(10).equals("ch_69")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_69);
        }else if (getQuest.get(10).equals("ch_74")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_74);
        }else if (getQuest.get(10).equals("ch_75")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_75);
        }else if (getQuest.get(10).equals("ch_76")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_76);
        }else if (getQuest.get(10).equals("ch_77")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_77);
        }else if (getQuest.get(10).equals("ch_78")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_78);
        }else if (getQuest.get(10).equals("ch_79")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_79);
        }else if (getQuest.get(10).equals("ch_80")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_80);
        }
        else {
            imgche.setVisibility(View.GONE);
        }
    }
    /**
     * Biology counterpart of checkImageChe: keys "b_1" to "b_8" in column 10 show the drawable of
     * the same name, any other key hides the image.
     */
    public void checkImageBiology() {
        if (getQuest.get(10).equals("b_1")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_1);
        } else if (getQuest.get(10).equals("b_2")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_2);
        } else if (getQuest.get(10).equals("b_3")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_3);
        } else if (getQuest.get(10).equals("b_4")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_4);
        } else if (getQuest.get(10).equals("b_5")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_5);
        } else if (getQuest.get(10).equals("b_6")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_6);
        } else if (getQuest.get(10).equals("b_7")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_7);
        } else if (getQuest.get(10).equals("b_8")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_8);
        }   else {
            imgche.setVisibility(View.GONE);
        }
    }
    /**
     * Physics counterpart: keys "p1" to "p32" in column 10 show the drawable of the same name, any
     * other key hides the image.
     */
    public void checkImagePhysics() {
        if (getQuest.get(10).equals("p1")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p1);
        } else if (getQuest.get(10).equals("p2")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p2);
        } else if (getQuest.get(10).equals("p3")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p3);
        } else if (getQuest.get(10).equals("p4")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p4);
        } else if (getQuest.get(10).equals("p5")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p5);
        } else if (getQuest.get(10).equals("p6")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p6);
        } else if (getQuest.get(10).equals("p7")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p7);
        } else if (getQuest.get(10).equals("p8")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p8);
        }else if (getQuest.get(10).equals("p9")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p9);
        }else if (getQuest.get(10).equals("p10")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p10);
        }else if (getQuest.get(10).equals("p11")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p11);
        }else if (getQuest.get(10).equals("p12")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p12);
        }else if (getQuest.get(10).equals("p13")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p13);
        }else if (getQuest.get(10).equals("p14")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p14);
        }else if (getQuest.get(10).equals("p15")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p15);
        }else if (getQuest.get(10).equals("p16")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p16);
        }else if (getQuest.get(10).equals("p17")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p17);
        }else if (getQuest.get(10).equals("p18")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p18);
        }else if (getQuest.get(10).equals("p19")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p19);
        }
        else if (getQuest.get(10).equals("p20")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p20);
        }
        else if (getQuest.get(10).equals("p21")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p21);
        }
        else if (getQuest.get(10).equals("p22")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p22);
        }
        else if (getQuest.get(10).equals("p23")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p23);
        }
        else if (getQuest.get(10).equals("p24")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p24);
        }
        else if (getQuest.get(10).equals("p25")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p25);
        }
        else if (getQuest.get(10).equals("p26")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p26);
        }
        else if (getQuest.get(10).equals("p27")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p27);
        }
        else if (getQuest.get(10).equals("p28")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p28);
        }
        else if (getQuest.get(10).equals("p29")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p29);
        }
        else if (getQuest.get(10).equals("p30")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p30);
        }
        else if (getQuest.get(10).equals("p31")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p31);
        }
        else if (getQuest.get(10).equals("p32")) {
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p32);
        }
        else {
            imgche.setVisibility(View.GONE);
        }
    }
    private void updateCorectPhy() {
        String curentOption = getQuest.get(6);
        if (curentOption.equals(getQuest.get(2))) {
            String id = getQuest.get(0);
            db.updateAns(id, "1");
        } else if (curentOption.equals(getQuest.get(3))) {
            String id = getQuest.get(0);
            db.updateAns(id, "2");
        } else if (curentOption.equals(getQuest.get(4))) {
            String id = getQuest.get(0);
            db.updateAns(id, "3");
        } else if (curentOption.equals(getQuest.get(5))) {
            String id = getQuest.get(0);
            db.updateAns(id, "4");
        }
    }
    private void updateCorectChe() {
        String curentOption = getQuest.get(6);
        if (curentOption.equals(getQuest.get(2))) {
            String id = getQuest.get(0);
            db.updateAns(id, "1");
        } else if (curentOption.equals(getQuest.get(3))) {
            String id = getQuest.get(0);
            db.updateAns(id, "2");
        } else if (curentOption.equals(getQuest.get(4))) {
            String id = getQuest.get(0);
            db.updateAns(id, "3");
        } else if (curentOption.equals(getQuest.get(5))) {
            String id = getQuest.get(0);
            db.updateAns(id, "4");
        }
    }
    private void updateCorectBio() {
        String curentOption = getQuest.get(6);
        if (curentOption.equals(getQuest.get(2))) {
            String id = getQuest.get(0);
            db.updateAns(id, "1");
        } else if (curentOption.equals(getQuest.get(3))) {
            String id = getQuest.get(0);
            db.updateAns(id, "2");
        } else if (curentOption.equals(getQuest.get(4))) {
            String id = getQuest.get(0);
            db.updateAns(id, "3");
        } else if (curentOption.equals(getQuest.get(5))) {
            String id = getQuest.get(0);
            db.updateAns(id, "4");
        }
    }
    /**
     * Replaces the default back action with a confirmation dialog and does not call super, so back
     * alone never closes the quiz.
     */
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Are you want to exit?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // As on submit: the quiz closes and its timer cannot open a second summary.
                        finish();
                        timer.cancel();
                        // Opens the same summary with the same fixed count as submit and timeout.
                        Intent graphIntent = new Intent(QuizAssessment.this, OverallPiechart.class);
                        graphIntent.putExtra("Qnum", totalQuestions);
                        startActivity(graphIntent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the dialog is closed; the quiz stays on the current question.
                        dialog.cancel();
                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /** A quiz closed without submit (rotation, back) must not open the summary later. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown whenever the activity is destroyed, including after the dialog
        // paths that already cancelled it.
        timer.cancel();
    }
}
