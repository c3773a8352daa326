package com.zenrilin.neet.Quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a fresh set of 20 questions of one topic, named by the "subject" and "TopicId" extras,
 * and lets the user take it as practice (QuizActivity) or as a test (QuizActivity1).
 */
public class Exammode extends AppCompatActivity {
    // Number of questions in a topic set, and the time given for it in milliseconds
    static final int QUESTIONS = 20;
    static final int TIMER = 20 * 60 * 1000;
    Button btnPractice, btnTest;
    Toolbar toolbar;
    DataBaseTechnical dbt;
    ArrayList<Integer> getQno;
    String subject, topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exammode);
        toolbar = findViewById(R.id.toolbarsch);
        btnPractice = findViewById(R.id.btn_practice);
        btnTest = findViewById(R.id.btn_test);
        new ConnectionDetector(this);
        setSupportActionBar(toolbar);
        subject = getIntent().getStringExtra("subject");
        topicId = getIntent().getStringExtra("TopicId");
        getSupportActionBar().setTitle(subject);

        // The same steps as TakeAssessment: a new question table, then the first 20 of the topic's
        // shuffled ids copied into it.
        dbt = new DataBaseTechnical(this);
        dbt.deletetable();
        dbt.createtable();
        getQno = dbt.getQuesNo(topicId);
        Collections.shuffle(getQno);
        for (int k = 0; k < QUESTIONS; k++) {
            dbt.SelectQuestSet(getQno.get(k));
        }

        btnPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Exammode.this, QuizActivity.class);
                intent.putExtra("timer", TIMER);
                intent.putExtra("subject", subject);
                startActivity(intent);
            }
        });
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Exammode.this, QuizActivity1.class);
                intent.putExtra("qno", QUESTIONS);
                intent.putExtra("timer", TIMER);
                intent.putExtra("subject", subject);
                startActivity(intent);
            }
        });
    }
}
