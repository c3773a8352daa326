/*
 * Runs a timed sixty-question previous-year paper. onCreate finds the views, loads the first
 * question row from DataBasePrevious, starts a thirty-minute countdown and wires the option,
 * navigation, subject-tab and submit handlers. Every screen is drawn from the getQuest row, a list
 * of string columns. Option taps write the chosen option and a 1/0 correctness flag through
 * updateTemp. Previous and next store the current number in the database's QNO before fetching the
 * neighbouring row. Timer expiry, a confirmed submit and a confirmed back each open
 * PreviousOverallPC with the same subjectId extra.
 */
package com.zenrilin.neet.PreviousYearActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AssessPrevYear extends AppCompatActivity {
	Button submitButton, btn_phy, btn_chem, btn_bio;
	Button answerButton1, answerButton2, answerButton3, answerButton4;
	ImageView nextButton, prevButton;
	TextView questionText, timerText, questionProgressText, txt_ques_num;
	/**
	 * Columns of the question on screen, as read in this class: 0 number, 1 text, 2 to 5 option
	 * texts, 6 correct-option tag, 10 image tag, 13 chosen option. Every handler reads it, so it
	 * must hold a row before any view is drawn.
	 */
	ArrayList<String> getQuest;
	/**
	 * Option numbers passed to updateTemp. onCreate sets them to "1" to "4" before any listener is
	 * attached, so taps always see them set.
	 */
	String answerTag1, answerTag2, answerTag3, answerTag4;
	int quenum;
	DataBasePrevious previousDataBase;
	RelativeLayout relayopA, relayopB, relayopC, relayopD;
	CountDownTimer timer = null;
	Toolbar toolbar;
	/**
	 * totalQuestions drives the progress label and the hiding of next. startTime is the countdown
	 * length in milliseconds.
	 */
	int counter = 0, totalQuestions = 60, startTime;
	String subjectId;
	ImageView imgche;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selassprev);
		// init must run right after setContentView: it finds the views and creates
		// previousDataBase, and both are used by every later step.
		init();
		Log.w("Test", "Level select is open");
		// 1800000 ms is thirty minutes, so the timer first shows about 00:30:00.
		startTime = 1800000;
		toolbar.setTitle("Assessment");
		// The caller must put subjectId in the extras. This class only forwards it to the result
		// screen.
		subjectId = getIntent().getExtras().getString("subjectId");

		answerTag1 = "1";
		answerTag2 = "2";
		answerTag3 = "3";
		answerTag4 = "4";

		new ConnectionDetector(this);
		// The first row shown comes from getQuest, the same call the physics tab makes.
		getQuest = previousDataBase.getQuest();
		getQuestionView();
		// Ticks every 1000 ms, so the label changes once a second until onFinish.
		timer = new CountDownTimer(startTime, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Subtracting the whole hours and minutes already counted keeps each field between
				// 0 and 59. For 1234000 ms: hours 0, minutes 20 - 0 = 20, seconds 1234 - 1200 =
				// 34, giving "00:20:34".
				String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
				System.out.println(hms);
				timerText.setText(hms);
			}

			@Override
			public void onFinish() {
				timerText.setText("done!");

				Intent intent = new Intent(AssessPrevYear.this,
						PreviousOverallPC.class);
				intent.putExtra("subjectId", subjectId);
				startActivity(intent);
				// The paper closes with the time, so back cannot return to it.
				finish();
			}
		}.start();

		answerButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// All four options are cleared before A is marked, so only one option shows as
				// picked.
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);

				relayopA.setBackgroundResource(R.drawable.butti_red);

				// The flag is "1" only when column 6 names this option, and "0" otherwise. The row
				// key is the number in column 0. Tapping a different option later calls updateTemp
				// again for the same number with that option's tag.
				if ("ch1".equals(getQuest.get(6))) {

					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "1", answerTag1);

				} else {

					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "0", answerTag1);
				}

			}
		});
		// Same steps as option A, for B with "ch2" and answerTag2.
		answerButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.butti_red);
				if ("ch2".equals(getQuest.get(6))) {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "1", answerTag2);
				} else {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "0", answerTag2);
				}
			}
		});
		// Same steps as option A, for C with "ch3" and answerTag3.
		answerButton3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.butti_red);
				if ("ch3".equals(getQuest.get(6))) {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "1", answerTag3);
				} else {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "0", answerTag3);
				}
			}
		});
		// Same steps as option A, for D with "ch4" and answerTag4.
		answerButton4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.butti_red);
				if ("ch4".equals(getQuest.get(6))) {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "1", answerTag4);
				} else {
					String quenum = getQuest.get(0);
					previousDataBase.updateTemp(quenum, "0", answerTag4);
				}
			}
		});

		prevButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);
				// The current number goes into previousDataBase.QNO just before getQuestPrev is
				// called. Next uses the same order with getQuestNext.
				String quenum = getQuest.get(0);
				previousDataBase.QNO = quenum;
				getQuest = previousDataBase.getQuestPrev();
				getQuestionView();
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// YES cancels the timer as well as leaving, so onFinish cannot later open the
				// result screen a second time. Cancel only closes the dialog, and the paper and
				// timer continue.
				new AlertDialog.Builder(AssessPrevYear.this)
                        .setTitle("Are you sure want to submit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                timer.cancel();
                                Intent intent = new Intent(AssessPrevYear.this, PreviousOverallPC.class);
                                intent.putExtra("subjectId", subjectId);
                                startActivity(intent);
                            }})
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).show();

			}

		});

		// Mirrors prev: QNO is set from column 0 first, then getQuestNext replaces the row and the
		// screen is redrawn.
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				relayopA.setBackgroundResource(R.drawable.btn_options);
				relayopB.setBackgroundResource(R.drawable.btn_options);
				relayopC.setBackgroundResource(R.drawable.btn_options);
				relayopD.setBackgroundResource(R.drawable.btn_options);
				String quenum = getQuest.get(0);
				previousDataBase.QNO = quenum;
				getQuest = previousDataBase.getQuestNext();
				getQuestionView();
			}
		});

		// The tabs replace getQuest directly and redraw, without setting QNO. Physics reloads the
		// same row that onCreate showed first.
		btn_phy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				getQuest = previousDataBase.getQuest();
				getQuestionView();
			}
		});
		btn_chem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				getQuest = previousDataBase.getQuestChe();
				getQuestionView();
			}
		});
		btn_bio.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				getQuest = previousDataBase.getQuestBio();
				getQuestionView();
			}
		});

	}

	public void getQuestionView() {
		// Column 0 must parse as an integer, or parseInt throws here. Ranges: 1-15 marks physics,
		// 16-30 chemistry, 31-60 biology; for example d = 22 marks btn_chem. Any number outside
		// 1-60 leaves all three tab backgrounds as they were.
		int d = Integer.parseInt(getQuest.get(0));
		// highlight the subject tab the current question belongs to
		if (d > 0 && d < 16) {
			btn_phy.setBackgroundResource(R.drawable.butti_red);
			btn_chem.setBackgroundResource(R.drawable.submitbutton);
			btn_bio.setBackgroundResource(R.drawable.submitbutton);
		} else if (d > 15 && d < 31) {
			btn_chem.setBackgroundResource(R.drawable.butti_red);
			btn_phy.setBackgroundResource(R.drawable.submitbutton);
			btn_bio.setBackgroundResource(R.drawable.submitbutton);
		} else if (d > 30 && d < 61) {
			btn_bio.setBackgroundResource(R.drawable.butti_red);
			btn_phy.setBackgroundResource(R.drawable.submitbutton);
			btn_chem.setBackgroundResource(R.drawable.submitbutton);
		}
		// Options are cleared here, and the saved choice is marked again further down from column
		// 13.
		relayopA.setBackgroundResource(R.drawable.btn_options);
		relayopB.setBackgroundResource(R.drawable.btn_options);
		relayopC.setBackgroundResource(R.drawable.btn_options);
		relayopD.setBackgroundResource(R.drawable.btn_options);
		
		// For question 22 this shows "22/60".
		questionProgressText.setText(getQuest.get(0) + "/" + totalQuestions);
		txt_ques_num.setText("Q." + getQuest.get(0));
		// Html.fromHtml renders any markup in the question and option texts instead of showing it
		// as plain characters.
		questionText.setText(Html.fromHtml(getQuest.get(1)));
		answerButton1.setText(Html.fromHtml(getQuest.get(2)));
		answerButton2.setText(Html.fromHtml(getQuest.get(3)));
		answerButton3.setText(Html.fromHtml(getQuest.get(4)));
		answerButton4.setText(Html.fromHtml(getQuest.get(5)));
		// checkImage sets the figure from column 10. updateCorect then writes the correct option
		// for this number each time a question is drawn.
		checkImage();
		updateCorect();


		// The checks compare strings. Question "1" hides prev and question "60" hides next, so the
		// buttons cannot step past either end of the paper.
		if (("" + 1).equals(getQuest.get(0))) {
			prevButton.setEnabled(false);
			prevButton.setVisibility(View.GONE);
		} else {
			prevButton.setEnabled(true);
			prevButton.setVisibility(View.VISIBLE);
		}
		if (("" + totalQuestions).equals(getQuest.get(0))) {
			nextButton.setVisibility(View.GONE);
			nextButton.setEnabled(false);
		} else {
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setEnabled(true);
		}
		// These are the same strings the option handlers pass as answerTag1 to answerTag4, so a
		// saved choice maps back to its option.
		String ans6 = ""+1;
		String ans7 = ""+2;
		String ans8 = ""+3;
		String ans9 = ""+4;
		// column 13 holds the option the user has already picked for this question
		if((getQuest.get(13) == null) &&  (getQuest.get(13) == "")){
			relayopA.setBackgroundResource(R.drawable.btn_options);
			relayopB.setBackgroundResource(R.drawable.btn_options);
			relayopC.setBackgroundResource(R.drawable.btn_options);
			relayopD.setBackgroundResource(R.drawable.btn_options);

		}else if(ans6.equals(getQuest.get(13))) {
			relayopA.setBackgroundResource(R.drawable.butti_red);
		}else if(ans7.equals(getQuest.get(13))) {
			
			relayopB.setBackgroundResource(R.drawable.butti_red);
		}else if(ans8.equals(getQuest.get(13))) {
			
			relayopC.setBackgroundResource(R.drawable.butti_red);
		}else if(ans9.equals(getQuest.get(13))) {
			
			relayopD.setBackgroundResource(R.drawable.butti_red);
		}else {
			relayopA.setBackgroundResource(R.drawable.btn_options);
			relayopB.setBackgroundResource(R.drawable.btn_options);
			relayopC.setBackgroundResource(R.drawable.btn_options);
			relayopD.setBackgroundResource(R.drawable.btn_options);
		}

		
	}
	
	public void checkImage(){
		// Tags "img1" to "img16" select the drawable of the same name. Any other tag hides the
		// view with GONE, so it takes no space in the layout.
		if (getQuest.get(10).equals("img1")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img1);
		}else if (getQuest.get(10).equals("img2")) {				
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img2);
		}else if (getQuest.get(10).equals("img3")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img3);
		}else if (getQuest.get(10).equals("img4")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img4);
		}else if (getQuest.get(10).equals("img5")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img5);
		}else if (getQuest.get(10).equals("img6")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img6);
		}
		else if (getQuest.get(10).equals("img7")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img7);
		}
		else if (getQuest.get(10).equals("img8")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img8);
		}else if (getQuest.get(10).equals("img9")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img9);
		}else if (getQuest.get(10).equals("img10")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img10);
		}else if (getQuest.get(10).equals("img11")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img11);
		}else if (getQuest.get(10).equals("img12")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img12);
		}else if (getQuest.get(10).equals("img13")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img13);
		}else if (getQuest.get(10).equals("img14")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img14);
		}else if (getQuest.get(10).equals("img15")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img15);
		}else if (getQuest.get(10).equals("img16")) {
			imgche.setVisibility(View.VISIBLE);
			imgche.setBackgroundResource(R.drawable.img16);
		}else {
			imgche.setVisibility(View.GONE);
		}
	}
	
	// stores which option (1-4) matches the correct answer of the current question
	private void updateCorect() {
		// Column 6 names the right option, "ch1" to "ch4", as the option handlers read it. Any
		// other value writes nothing. This runs every time a question is displayed.
		String cc = getQuest.get(6);
		// For example, "ch3" calls updateAns with this question's number and "3".
		if("ch1".equals(cc)){
			String quenum = getQuest.get(0);
			previousDataBase.updateAns(quenum, "1");
		}
		else if("ch2".equals(cc)){
			String quenum = getQuest.get(0);
			previousDataBase.updateAns(quenum, "2");
		}
		else if("ch3".equals(cc)){
			String quenum = getQuest.get(0);
			previousDataBase.updateAns(quenum, "3");
		}
		else if("ch4".equals(cc)){
			String quenum = getQuest.get(0);
			previousDataBase.updateAns(quenum, "4");
		}
		
	}



	/**
	 * Every lookup needs the layout set by setContentView. The database object is also created
	 * here, so it exists before onCreate loads the first row.
	 */
	public void init() {
		toolbar = (Toolbar) findViewById(R.id.toolbar_quiz);
		txt_ques_num = (TextView) findViewById(R.id.txt_ques_num);
		relayopA = (RelativeLayout) findViewById(R.id.relayopA);
		relayopB = (RelativeLayout) findViewById(R.id.relayopB);
		relayopC = (RelativeLayout) findViewById(R.id.relayopC);
		relayopD = (RelativeLayout) findViewById(R.id.relayopD);
		imgche = (ImageView) findViewById(R.id.imgQues);
		previousDataBase = new DataBasePrevious(this);
		answerButton1 = (Button) findViewById(R.id.btans0);
		answerButton2 = (Button) findViewById(R.id.btans1);
		answerButton3 = (Button) findViewById(R.id.btans2);
		answerButton4 = (Button) findViewById(R.id.btans3);
		prevButton = (ImageView) findViewById(R.id.bprev);
		submitButton = (Button) findViewById(R.id.bsub);
		nextButton = (ImageView) findViewById(R.id.bnext);
		questionText = (TextView) findViewById(R.id.txt_quest);
		timerText = (TextView) findViewById(R.id.txt_timer);
		questionProgressText = (TextView) findViewById(R.id.txt_qnum);
		btn_phy = (Button) findViewById(R.id.btn_phy);
		btn_chem = (Button) findViewById(R.id.btn_chem);
		btn_bio = (Button) findViewById(R.id.btn_biolo);

	}

	/**
	 * Back is confirmed first. Choosing No only closes the dialog, and the paper and timer keep
	 * running.
	 */
	@Override
	public void onBackPressed() {
		final android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(
				this);
		builder1.setMessage("You want to exit from Quiz?").setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// As on submit: the paper closes and its timer cannot open a second result.
						finish();
						timer.cancel();
						Intent i = new Intent(AssessPrevYear.this, PreviousOverallPC.class);
						i.putExtra("subjectId", subjectId);
						startActivity(i);
					}
				})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		android.app.AlertDialog alert11 = builder1.create();
		alert11.show();
	}

	/** A paper closed without submit (rotation, back) must not open the result later. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks, and onFinish is not called afterwards.
		timer.cancel();
	}
}
