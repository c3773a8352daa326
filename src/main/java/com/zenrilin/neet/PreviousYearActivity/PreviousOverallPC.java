/*
 * Reads the marked question table through DataBasePrevious once in onCreate and fills the
 * per-subject rows, the totals text and three pies from those counts. Skipped figures are never
 * read from the table; they are what remains of each fixed size after right and wrong answers.
 * Retest and the home menu item both finish this screen and drop the question table before moving
 * on, so the next paper starts with a fresh one; Back only opens home.
 */
package com.zenrilin.neet.PreviousYearActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.R;

import java.text.DecimalFormat;

/**
 * Results of a previous-year paper of 60 questions (15 physics, 15 chemistry, 30 biology), laid out
 * as OverallPiechart's: per-subject counts and three animated pies. Nothing is stored; retest
 * leads back to the level choice.
 */
public class PreviousOverallPC extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Fixed sizes of a paper: 15 + 15 + 30 = 60. Every skip count and every pie share is taken
     * from these, not from the table's row count.
     */
    static final int TOTAL = 60, PHYSICS = 15, CHEMISTRY = 15, BIOLOGY = 30;
    Button retest;
    DataBasePrevious dbase;
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    PieView rghtque, wronque, skipque;
    TextView tot_num, cor_ans_num, wro_ans_num, skip_phy_num, totche_num, corche_ans_num, wroche_ans_num, skip_che_num, totbio_num, corbio_ans_num, wrobio_ans_num, skip_bio_num;
    TextView txttotal, txtskip, txtcorrect, txtwrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overallpie);
        init();
        new ConnectionDetector(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        int row1 = dbase.rowcountcorrect();
        int row2 = dbase.rowcountwrong();
        // Rows marked neither right nor wrong count as skipped; 12 right and 8 wrong give 60 - 20
        // = 40.
        int skipped = TOTAL - (row1 + row2);
        // Each subject is counted by its SubjectId (33, 22 and 11 in DataBasePrevious) against its
        // own size.
        showSubject(tot_num, cor_ans_num, wro_ans_num, skip_phy_num, PHYSICS, dbase.rowcoucorPhy(), dbase.rowcouworPhy());
        showSubject(totche_num, corche_ans_num, wroche_ans_num, skip_che_num, CHEMISTRY, dbase.rowcoucorChe(), dbase.rowcouworChe());
        showSubject(totbio_num, corbio_ans_num, wrobio_ans_num, skip_bio_num, BIOLOGY, dbase.rowcoucorBio(), dbase.rowcouworBio());
        txttotal.setText(row1 + "/" + TOTAL);
        txtcorrect.setText("Correct Answers : " + row1);
        txtskip.setText("Skipped Questions : " + skipped);
        txtwrong.setText("Wrong Answers : " + row2);
        showPie(rghtque, row1, "#008000", "#D9F4BB");
        showPie(wronque, row2, "#D40000", "#FDBFBE");
        // The three shares add up to 100% only because skipped is the remainder of 60.
        showPie(skipque, skipped, "#FF8C00", "#F5D7B3");

        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dbase.deletetable();
                Intent intent = new Intent(PreviousOverallPC.this, SelectLevelActivity.class);
                // CLEAR_TOP returns to an existing SelectLevelActivity in the back stack, closing
                // the screens above it, rather than adding another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Numbers are turned into strings first, since TextView.setText with an int looks up a string
     * resource. Skips are the questions minus those answered; physics with 6 right and 4 wrong
     * shows 15 - 10 = 5.
     */
    private void showSubject(TextView total, TextView correct, TextView wrong, TextView skip, int questions, int right, int wrongs) {
        total.setText("" + questions);
        correct.setText("" + right);
        wrong.setText("" + wrongs);
        skip.setText("" + (questions - (right + wrongs)));
    }

    /**
     * The share of the 60 questions, to one decimal place, as an animated pie.
     */
    private void showPie(PieView pie, int count, String color, String background) {
        // Float division keeps the fraction: 7 of 60 gives 11.666..., shown as 11.7%; 0 shows as
        // 0% and 60 as 100%, since the pattern drops a zero decimal.
        float percentage = ((float) count * 100) / TOTAL;
        pie.setPercentageBackgroundColor(Color.parseColor(color));
        pie.setMainBackgroundColor(Color.parseColor(background));
        pie.setInnerBackgroundColor(getResources().getColor(R.color.white));
        pie.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        pie.setPercentage(percentage);
        pie.setInnerText(new DecimalFormat("#.#").format(percentage) + "%");
        pie.setPercentageTextSize(22);
        PieAngleAnimation animation = new PieAngleAnimation(pie);
        // The pie sweeps to its share over one and a half seconds.
        animation.setDuration(1500);
        pie.startAnimation(animation);
    }

    /**
     * dbase is made here, before onCreate reads any count from it.
     */
    public void init() {
        dbase = new DataBasePrevious(this);
        toolbar = findViewById(R.id.toolbarsch);
        drawer = findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
        tot_num = findViewById(R.id.tot_num);
        cor_ans_num = findViewById(R.id.cor_ans_num);
        wro_ans_num = findViewById(R.id.wro_ans_num);
        skip_phy_num = findViewById(R.id.skip_phy_num);
        totche_num = findViewById(R.id.totche_num);
        corche_ans_num = findViewById(R.id.corche_ans_num);
        wroche_ans_num = findViewById(R.id.wroche_ans_num);
        skip_che_num = findViewById(R.id.skip_che_num);
        totbio_num = findViewById(R.id.totbio_num);
        corbio_ans_num = findViewById(R.id.corbio_ans_num);
        wrobio_ans_num = findViewById(R.id.wrobio_ans_num);
        skip_bio_num = findViewById(R.id.skip_bio_num);
        rghtque = findViewById(R.id.pieViewCorrect);
        wronque = findViewById(R.id.pieViewWrong);
        skipque = findViewById(R.id.pieViewSkipped);
        txttotal = findViewById(R.id.textviewcorrect);
        txtskip = findViewById(R.id.txt_unanswer);
        txtcorrect = findViewById(R.id.txt_correct);
        txtwrong = findViewById(R.id.txt_uncorrect);
        retest = findViewById(R.id.retest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            finish();
            // The question table is dropped before the new screen starts, as with retest.
            dbase.deletetable();
            Intent intent = new Intent(PreviousOverallPC.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // 0 matches no menu item, so every drawer entry navigates and the null message is never
        // shown.
        return MainActivity.onDrawerItem(this, item.getItemId(), 0, null);
    }

    @Override
    public void onBackPressed() {
        // Unlike retest and the home item, Back neither finishes this screen nor drops the
        // question table.
        startActivity(new Intent(PreviousOverallPC.this, MainActivity.class));
    }
}
