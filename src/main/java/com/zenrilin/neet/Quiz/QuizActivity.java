/*
 * Runs a timed multiple-choice quiz screen: it loads one question row at a time from
 * DataBaseTechnical into getQuest and shows its text and four options. It also shows an image
 * chosen by subject, and records each answer through updateTemp and each question's correct option
 * through updateAns. Every listener and helper reads the row by fixed index: 0 the question
 * number, 1 the text, 2 to 5 the options, 6 the correct key "ch1" to "ch4", and 10 the image key;
 * index 13 is compared with option numbers. Navigation writes the current number into db.QNO and
 * then replaces getQuest with getQuestNext or getQuestPrev, and getQuestionView redraws from the
 * new row. A CountDownTimer shows the time left; timeout, a confirmed submit and a confirmed back
 * each open PieChart with the question count and close this screen.
 */
package com.zenrilin.neet.Quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * All listeners are anonymous classes created inside onCreate that read and replace the fields
 * below, so getQuest, db and every view must be set before a click can arrive, which onCreate does
 * before it returns.
 */
public class QuizActivity extends Activity {
    // Array of strings to store currentQuestion
    ArrayList<String> getQuest;
    /**
     * Source of the question rows and target of the answer writes; its public QNO field is written
     * by the prev and next listeners just before they ask for the neighbouring row.
     */
    DataBaseTechnical db;
    // Button for each option
    Button optionButton1,  optionButton2, optionButton3, optionButton4;
    /**
     * Prev is hidden on question "1" and next on question tQ, both in getQuestionView.
     */
    ImageView prevButton, nextButton;
    /**
     * Containers behind the four option buttons; their background shows state: btn_options is
     * neutral, butti_red1 and butti_green1 mark an answer given in this visit, and butti_red marks
     * a pick that index 13 holds when the question is drawn.
     */
    RelativeLayout relayopA,relayopB, relayopC,relayopD;
    /**
     * One image view shared by the Chemistry, Biology and Physics helpers, each of which sets both
     * its visibility and its background.
     */
    ImageView imgche;
    Button submitButton;
    int quenum;
    /**
     * Created and started in onCreate; the submit, back and onDestroy paths cancel it so its
     * onFinish cannot open PieChart once the quiz has already ended another way.
     */
    CountDownTimer timer = null;
    int i1 = 0;
            // Total Number of Questions
    int tQ = 20;
    TextView timerText, questionText, questionNumText,txt_ques_num;
    /**
     * bt1 to bt4 hold "1" to "4", the option number passed to updateTemp; getQuestionView compares
     * index 13 against the same four strings. subject comes from the launching intent and selects
     * the image helper.
     */
    String bt1,bt2,bt3,bt4,subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizimage);

        txt_ques_num = (TextView)findViewById(R.id.txt_ques_num);
        relayopA = (RelativeLayout) findViewById(R.id.relayopA);
        relayopB = (RelativeLayout) findViewById(R.id.relayopB);
        relayopC = (RelativeLayout) findViewById(R.id.relayopC);
        relayopD = (RelativeLayout) findViewById(R.id.relayopD);

        imgche=(ImageView) findViewById(R.id.imgQues);
        bt1="1";
        bt2="2";
        bt3="3";
        bt4="4";

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_quiz);

        toolbar.setTitle(Html.fromHtml("<b>"+"Solved Questions"+"</b>"));
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        // The "timer" extra goes straight into CountDownTimer, so it is in milliseconds;
        // Bundle.getInt gives 0 when the key is absent.
        Bundle extras = getIntent().getExtras();
        int timerLimit = extras.getInt("timer");
        subject = extras.getString("subject");

        // Built before getQuest is read below, since every row comes from this object.
        this.db = new DataBaseTechnical(this);
        new ConnectionDetector(this);

        // The first row is whatever DataBaseTechnical.getQuest returns; every later row comes from
        // getQuestNext or getQuestPrev.
        getQuest = db.getQuest();
        // Only needs getQuest and db, so it can run before the view lookups; it records the first
        // question's correct option, and the next listener does the same for each later one.
        updateCorect();
        optionButton1 = (Button) findViewById(R.id.btans0);
        optionButton2 = (Button) findViewById(R.id.btans1);
        optionButton3 = (Button) findViewById(R.id.btans2);
        optionButton4 = (Button) findViewById(R.id.btans3);
        prevButton = (ImageView) findViewById(R.id.bprev);
        submitButton= (Button) findViewById(R.id.bsub);
        nextButton = (ImageView) findViewById(R.id.bnext);
        questionText=(TextView) findViewById(R.id.txt_quest);
        timerText = (TextView) findViewById(R.id.txt_timer);
        questionNumText = (TextView) findViewById(R.id.txt_qnum);
        // Must follow all the findViewById calls above, because it writes text, backgrounds and
        // visibility into those views and the option buttons.
        getQuestionView();

        // Counter Variable for timer
        timer = new CountDownTimer(timerLimit, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes past the hour and seconds past the
                // minute; for example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 -
                // 3720 = 5 seconds, shown as "01:02:05".
                String time = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                System.out.println(time);
                // Runs once per 1000 ms interval on the main thread, so the text view can be set
                // directly.
                timerText.setText(time);
            }

            // When time runs out, PieChart is opened with the total question count, and this
            // activity closes so that no answer can be given after the time.
            public void onFinish() {
                timerText.setText("done!");
                Intent intent = new Intent(QuizActivity.this, PieChart.class);
                intent.putExtra("Qnum", tQ);
                startActivity(intent);
                finish();
            }

        }.start();

        optionButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Clearing all four first removes any butti_red mark that getQuestionView painted
                // for a stored pick, so only this answer's colours remain.
                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);


                // Painted red before the check: it stays red on a wrong pick and is overwritten
                // with green on a right one.
                relayopA .setBackgroundResource(R.drawable.butti_red1);

                // The constant is on the left, so a null key counts as a wrong answer instead of
                // throwing.
                if ("ch1".equals(getQuest.get(6))) {
                    // your answer is correct
                    String qno = getQuest.get(0);

                    // Arguments are the question number, "1" for right, and bt1, the option number
                    // picked.
                    db.updateTemp(qno,"1",bt1);
                    relayopA.setBackgroundResource(R.drawable.butti_green1);

                } else {
                    // your answer is wrong
                    String qno = getQuest.get(0);

                    // "0" marks the pick as wrong; updatebtview then paints the correct option
                    // green and leaves A red, so with key "ch3" the screen shows A red and C
                    // green.
                    db.updateTemp(qno,"0",bt1);
                    updatebtview();
                }

                // Disabling all four buttons allows only one answer per visit. The next and prev
                // buttons enable them again.
                optionButton1.setEnabled(false);
                optionButton2.setEnabled(false);
                optionButton3.setEnabled(false);
                optionButton4.setEnabled(false);


            }
        });

        // Same steps as option 1, with container B, key "ch2" and option number bt2.
        optionButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);

                relayopB .setBackgroundResource(R.drawable.butti_red1);


                // Only "ch2" in index 6 makes option B right; any other key, null included, takes
                // the wrong branch.
                if ("ch2".equals(getQuest.get(6))) {
                    // your answer is correct
                    String qno = getQuest.get(0);

                    db.updateTemp(qno,"1",bt2);


                    relayopB.setBackgroundResource(R.drawable.butti_green1);


                } else {
                    // your answer is wrong
                    String qno = getQuest.get(0);

                    db.updateTemp(qno,"0",bt2);
                    updatebtview();
                }

                optionButton1.setEnabled(false);
                optionButton2.setEnabled(false);
                optionButton3.setEnabled(false);
                optionButton4.setEnabled(false);
            }
        });

        // Same steps as option 1, with container C, key "ch3" and option number bt3.
        optionButton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.butti_red1);



                if ("ch3".equals(getQuest.get(6))) {
                    // your answer is correct
                    String qno = getQuest.get(0);

                    db.updateTemp(qno,"1",bt3);
                    relayopC .setBackgroundResource(R.drawable.butti_green1);

                } else {
                    // your answer is wrong
                    String qno = getQuest.get(0);

                    // "0" for wrong and bt3 as the pick; updatebtview marks the correct option,
                    // which is never C on this branch.
                    db.updateTemp(qno,"0",bt3);
                    updatebtview();

                }

                optionButton1.setEnabled(false);
                optionButton2.setEnabled(false);
                optionButton3.setEnabled(false);
                optionButton4.setEnabled(false);

            }
        });

        // Same steps as option 1, with container D, key "ch4" and option number bt4.
        optionButton4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);

                relayopD .setBackgroundResource(R.drawable.butti_red1);



                if ("ch4".equals(getQuest.get(6))) {
                    // your answer is correct
                    String qno = getQuest.get(0);

                    db.updateTemp(qno,"1",bt4);
                    relayopD .setBackgroundResource(R.drawable.butti_green1);


                } else {
                    // your answer is wrong
                    String qno = getQuest.get(0);

                    // "0" for wrong and bt4 as the pick; updatebtview then paints the correct
                    // option green beside D in red.
                    db.updateTemp(qno,"0",bt4);
                    updatebtview();
                }

                optionButton1.setEnabled(false);
                optionButton2.setEnabled(false);
                optionButton3.setEnabled(false);
                optionButton4.setEnabled(false);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);

                // The number comes from the row still on screen, so it must be read before
                // getQuest is replaced below.
                String qno = getQuest.get(0);

                // getQuestPrev takes no arguments; the value written here just before the call is
                // the only question number this class hands the database for it.
                db.QNO =qno;


                // As on next, the options are enabled, so a question skipped before can be
                // answered. Unlike next, this path does not call updateCorect.
                optionButton1.setEnabled(true);
                optionButton2.setEnabled(true);
                optionButton3.setEnabled(true);
                optionButton4.setEnabled(true);
                // The returned row replaces getQuest, and getQuestionView redraws every view from
                // it, including the prev and next visibility for the new number.
                getQuest = db.getQuestPrev();

                getQuestionView();

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Submitting asks for confirmation first; Cancel only closes the dialog, and the
                // quiz and timer carry on.
                new AlertDialog.Builder(QuizActivity.this)
                        .setTitle("Are you sure want to submit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // finish only marks the activity to close, so the timer cancel and
                                // the PieChart launch after it still run.
                                finish();
                                // Without this cancel, onFinish could still fire and open a second
                                // PieChart.
                                timer.cancel();
                                Intent intent = new Intent(QuizActivity.this, PieChart.class);
                                // Qnum is always tQ, the fixed total of 20, whatever number of
                                // questions was answered.
                                intent.putExtra("Qnum", tQ);
                                startActivity(intent);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Re-enabled first, so the incoming question can be answered even if the one being
                // left was.
                optionButton1.setEnabled(true);
                optionButton2.setEnabled(true);
                optionButton3.setEnabled(true);
                optionButton4.setEnabled(true);

                relayopA.setBackgroundResource(R.drawable.btn_options);
                relayopB .setBackgroundResource(R.drawable.btn_options);
                relayopC .setBackgroundResource(R.drawable.btn_options);
                relayopD .setBackgroundResource(R.drawable.btn_options);

                // Read from the current row and written to db.QNO before getQuestNext, which takes
                // no arguments.
                String qno = getQuest.get(0);
                db.QNO =qno;
                getQuest = db.getQuestNext();
                getQuestionView();
                // Runs after getQuest is replaced, so the correct option recorded is the new
                // question's; called before the swap, it would record the old row again.
                updateCorect();

            }
        });
    }

    /**
     * This stores the position, 1 to 4, of the option that index 6 names, "ch1" to "ch4", as the
     * option listeners read it. Any other key stores nothing for this question.
     */
    private void updateCorect() {

        // Record which option number holds the correct answer

        String  CA = getQuest.get(6);


        // Each test puts the constant first, so a null key matches nothing and no updateAns call
        // is made.
        if("ch1".equals(CA))

        {
            String QNO = getQuest.get(0);
            // For a row whose index 0 is "5" and index 6 is "ch1", this stores "1" for question
            // "5".
            db.updateAns(QNO,"1");

        }


        else if ("ch2".equals(CA))
        {
            {
                String QNO = getQuest.get(0);
                db.updateAns(QNO,"2");
            }

        }


        else if ("ch3".equals(CA))

        {
            String QNO = getQuest.get(0);
            db.updateAns(QNO,"3");
        }



        else if ("ch4".equals(CA))

        {
            String QNO = getQuest.get(0);
            db.updateAns(QNO,"4");
        }




    }

    /**
     * Draws the row now in getQuest; called from onCreate and from the prev and next listeners
     * after they replace the row.
     */
    public void getQuestionView() {

        // Resets all four to neutral, so marks from the question just left do not carry over.
        relayopA.setBackgroundResource(R.drawable.btn_options);
        relayopB .setBackgroundResource(R.drawable.btn_options);
        relayopC .setBackgroundResource(R.drawable.btn_options);
        relayopD .setBackgroundResource(R.drawable.btn_options);

        // Shows the position against the fixed total, for example "7/20" when index 0 is "7".
        questionNumText.setText(getQuest.get(0) + "/" + tQ);
        txt_ques_num.setText("Q."+getQuest.get(0));
        // The question and option fields are read as HTML, so markup in them is rendered and not
        // shown as text.
        questionText.setText(Html.fromHtml(getQuest.get(1)));

        optionButton1 .setText(Html.fromHtml(getQuest.get(2)));
        optionButton2 .setText(Html.fromHtml(getQuest.get(3)));
        optionButton3 .setText(Html.fromHtml(getQuest.get(4)));
        optionButton4.setText(Html.fromHtml(getQuest.get(5)));


        // subject must be present in the launching intent, as equals is called on it; for any
        // other subject, imgche keeps whatever image and visibility it already had.
        if( subject.equals("Chemistry")) {
            checkImageChe();
        }if( subject.equals("Biology")) {
            checkImageBiology();
        }if( subject.equals("Physics")) {
            checkImagePhysics();
        }
        // (1+"") is "1"; the match is on text, so index 0 must hold the plain decimal number for
        // the first question to hide prev.
        if ((1+"").equals(getQuest.get(0))) {
            prevButton.setEnabled(false);
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
        }

        // (tQ+"") is "20", so next is hidden and disabled only on the row whose index 0 is exactly
        // "20".
        if ((tQ+"").equals(getQuest.get(0))) {
            nextButton.setVisibility(View.GONE);

            nextButton.setEnabled(false);

        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);

        }
        // Bt1 to Bt4 hold the same "1" to "4" that the option listeners send as bt1 to bt4.
        String Bt1 = 1+"";
        String Bt2 = 2+"";
        String Bt3 = 3+"";
        String Bt4 = 4+"";



        // Index 13 is compared with "1" to "4" in turn; a match paints that option butti_red, and
        // any other value, null included, reaches the last branch, which restores btn_options.
        if(getQuest.get(13)==null && getQuest.get(13) == "")

        {
            relayopA.setBackgroundResource(R.drawable.btn_options);
            relayopB .setBackgroundResource(R.drawable.btn_options);
            relayopC .setBackgroundResource(R.drawable.btn_options);
            relayopD .setBackgroundResource(R.drawable.btn_options);

        }

        else if(Bt1.equals(getQuest.get(13)))
        {
            // For example, index 13 holding "2" skips this branch and paints B in the next.
            relayopA.setBackgroundResource(R.drawable.butti_red);
        }


        else if (Bt2.equals(getQuest.get(13)))

        {
            relayopB .setBackgroundResource(R.drawable.butti_red);
        }


        else if (Bt3.equals(getQuest.get(13)))

        {
            relayopC .setBackgroundResource(R.drawable.butti_red);
        }



        else if (Bt4.equals(getQuest.get(13)))

        {
            relayopD .setBackgroundResource(R.drawable.butti_red);
        }

        else
        {
            relayopA.setBackgroundResource(R.drawable.btn_options);
            relayopB .setBackgroundResource(R.drawable.btn_options);
            relayopC .setBackgroundResource(R.drawable.btn_options);
            relayopD .setBackgroundResource(R.drawable.btn_options);

        }
    }

    /**
     * Called only from the wrong-answer branches, after the picked option is painted red; it adds
     * green on the correct option, and a key outside "ch1" to "ch4" paints nothing.
     */
    protected void updatebtview() {

        if ("ch1".equals(getQuest.get(6))) {
            relayopA .setBackgroundResource(R.drawable.butti_green1);

        } else if ("ch2".equals(getQuest.get(6))) {

            relayopB.setBackgroundResource(R.drawable.butti_green1);

        }
        else if ("ch3".equals(getQuest.get(6))) {

            relayopC .setBackgroundResource(R.drawable.butti_green1);

        }
        else if ("ch4".equals(getQuest.get(6))) {

            relayopD .setBackgroundResource(R.drawable.butti_green1);

        }


    }


    /**
     * Each key in index 10 that appears below shows imgche with the drawable of the same name;
     * index 10 must not be null, since equals is called on it.
     */
    public void checkImageChe(){

         // The chain stops at the first match, so at most one drawable is set per call.
         if(getQuest.get(10).equals("ch_1")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_1);

        }else if(getQuest.get(10).equals("ch_2")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_2);

        }else if(getQuest.get(10).equals("ch_3")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_3);

        }else if(getQuest.get(10).equals("ch_4")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_4);

       }else if(getQuest.get(10).equals("ch_5")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_5);

      }else if(getQuest.get(10).equals("ch_6")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_6);

        }else if(getQuest.get(10).equals("ch_10")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_10);

       }else if(getQuest.get(10).equals("ch_11")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_11);

        }else if(getQuest.get(10).equals("ch_12")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_12);

        }

       else if(getQuest.get(10).equals("ch_13")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_13);

       }else if(getQuest.get(10).equals("ch_14")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_14);

        }else if(getQuest.get(10).equals("ch_15")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_15);

        }else if(getQuest.get(10).equals("ch_16")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_16);

       }else if(getQuest.get(10).equals("ch_17")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_17);

        }else if(getQuest.get(10).equals("ch_18")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_18);

       } else if(getQuest.get(10).equals("ch_19")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_19);

    } else if(getQuest.get(10).equals("ch_20")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_20);

        }else if(getQuest.get(10).equals("ch_21")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_21);

        }else if(getQuest.get(10).equals("ch_22")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_22);

        }else if(getQuest.get(10).equals("ch_26")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_26);

        }else if(getQuest.get(10).equals("ch_27")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_27);

        }

       else if(getQuest.get(10).equals("ch_31")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_31);

        }else if(getQuest.get(10).equals("ch_32")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_32);

        }else if(getQuest.get(10).equals("ch_36")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_36);

        }else if(getQuest.get(10).equals("ch_40")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_40);

        }else if(getQuest.get(10).equals("ch_44")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_44);

        }else if(getQuest.get(10).equals("ch_48")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_48);

        }else if(getQuest.get(10).equals("ch_49")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_49);

        }else if(getQuest.get(10).equals("ch_50")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_50);

        }else if(getQuest.get(10).equals("ch_51")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_51);

        }else if(getQuest.get(10).equals("ch_52")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_52);

        }

       else if(getQuest.get(10).equals("ch_53")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_53);

        }else if(getQuest.get(10).equals("ch_57")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_57);

        }else if(getQuest.get(10).equals("ch_58")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_58);

        }else if(getQuest.get(10).equals("ch_59")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_59);

        }else if(getQuest.get(10).equals("ch_64")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_64);

        }
       else if(getQuest.get(10).equals("ch_68")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_68);

       }else if(getQuest.get(10).equals("ch_69")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_69);

        }else if(getQuest.get(10).equals("ch_74")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_74);

        }else if(getQuest.get(10).equals("ch_75")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_75);

        }else if(getQuest.get(10).equals("ch_76")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_76);

        }
       else if(getQuest.get(10).equals("ch_77")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_77);

       }else if(getQuest.get(10).equals("ch_78")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_78);

        }else if(getQuest.get(10).equals("ch_79")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_79);

        }else if(getQuest.get(10).equals("ch_80")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.ch_80);

        }
        else{
            // Any key not listed above, such as an empty string or a Biology key, hides the image,
            // so the last question's image does not stay on screen.
            imgche.setVisibility(View.GONE);
        }


    }
    /**
     * Same pattern as the Chemistry helper, with the keys "b_1" to "b_8" mapped to drawables of
     * the same names.
     */
    public void checkImageBiology(){

        if(getQuest.get(10).equals("b_1")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_1);

        }else if(getQuest.get(10).equals("b_2")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_2);

        }
        else if(getQuest.get(10).equals("b_3")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_3);

        }
        else if(getQuest.get(10).equals("b_4")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_4);

        }
        else if(getQuest.get(10).equals("b_5")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_5);

        }
        else if(getQuest.get(10).equals("b_6")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_6);

        }
        else if(getQuest.get(10).equals("b_7")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_7);

        }
        else if(getQuest.get(10).equals("b_8")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.b_8);

        }
        else{
            // Keys outside "b_1" to "b_8" hide the image.
            imgche.setVisibility(View.GONE);
        }


    }
    /**
     * Unlike the other two helpers, this one hides the view first and then tests every key with
     * separate ifs; the keys are distinct, so at most one test can match.
     */
    public void checkImagePhysics(){

        // Hidden unless one of the physics images below matches
        imgche.setVisibility(View.GONE);

        // For example, index 10 holding "p12" passes only the p12 test, which shows the view with
        // drawable p12; any other key leaves the view hidden.
        if(getQuest.get(10).equals("p1")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p1);

        }
        if(getQuest.get(10).equals("p2")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p2);

        }
        if(getQuest.get(10).equals("p3")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p3);

        }
        if(getQuest.get(10).equals("p4")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p4);

        }        if(getQuest.get(10).equals("p5")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p5);

        }
        if(getQuest.get(10).equals("p6")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p6);

        }
        if(getQuest.get(10).equals("p7")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p7);

        }
        if(getQuest.get(10).equals("p8")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p8);

        }
        if(getQuest.get(10).equals("p9")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p9);

        }
        if(getQuest.get(10).equals("p10")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p10);

        }        if(getQuest.get(10).equals("p11")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p11);

        }
        if(getQuest.get(10).equals("p12")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p12);

        }
        if(getQuest.get(10).equals("p13")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p13);

        }
        if(getQuest.get(10).equals("p14")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p14);

        }
        if(getQuest.get(10).equals("p15")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p15);

        }
        if(getQuest.get(10).equals("p16")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p16);

        }
        if(getQuest.get(10).equals("p17")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p17);

        }
        if(getQuest.get(10).equals("p18")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p18);

        }
        if(getQuest.get(10).equals("p19")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p19);

        }
        if(getQuest.get(10).equals("p20")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p20);

        }        if(getQuest.get(10).equals("p21")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p21);

        }
        if(getQuest.get(10).equals("p22")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p22);

        }
        if(getQuest.get(10).equals("p23")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p23);

        }
        if(getQuest.get(10).equals("p24")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p24);

        }
        if(getQuest.get(10).equals("p25")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p25);

        }
        if(getQuest.get(10).equals("p26")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p26);

        }
        if(getQuest.get(10).equals("p27")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p27);

        }
        if(getQuest.get(10).equals("p28")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p28);

        }        if(getQuest.get(10).equals("p29")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p29);

        }
        if(getQuest.get(10).equals("p30")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p30);

        }
        if(getQuest.get(10).equals("p31")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p31);

        }
        if(getQuest.get(10).equals("p32")){
            imgche.setVisibility(View.VISIBLE);
            imgche.setBackgroundResource(R.drawable.p32);

        }


    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; it asks first, and the quiz continues while the dialog is
        // open.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You want to exit from Quiz?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Cancelled before PieChart is started, so onFinish cannot launch a second
                        // PieChart afterwards.
                        timer.cancel();
                        Intent intent = new Intent(QuizActivity.this, PieChart.class);
                        // Same extra as the timeout and submit paths, so PieChart receives tQ
                        // however the quiz ends.
                        intent.putExtra("Qnum", tQ);
                        startActivity(intent);
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Only closes the dialog; the timer keeps running.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /** A quiz closed another way (rotation, leaving the app) must not open PieChart later. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel only drops pending ticks and the pending finish, so calling it again after
        // submit, back or timeout has already cancelled or finished the timer changes nothing.
        timer.cancel();
    }
}
