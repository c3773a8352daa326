/*
 * Shows the result of a 35-question assessment. onCreate reads correct and wrong counts from
 * DataBaseTechnical, both overall and for three groups of 10, 10 and 15 questions, and gets each
 * skipped count by subtraction. It fills text views and three animated PieView rings with these
 * figures. It then writes the score, as a whole-number percentage, with a day/month date into the
 * dashboard table, keeping five rows at most. Retest and the home menu item both call deletetable
 * before opening the next screen, and TakeAssessment reads dashboard back as its bar chart.
 */
package com.zenrilin.neet.AssessmentActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.Quiz.DataBaseTechnical;
import com.zenrilin.neet.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the drawer listener itself, so onCreate registers this activity with navigationView.
 */
public class OverallPiechart extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    Button btnFinish,retest;
    DataBaseTechnical dbase;
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    PieView rghtque,wronque,skipque;
    TextView tot_num,cor_ans_num,wro_ans_num,skip_phy_num,totche_num,corche_ans_num,wroche_ans_num,skip_che_num,totbio_num,corbio_ans_num,wrobio_ans_num,skip_bio_num;
    TextView txttotal,txtskip,txtcorrect,txtwrong;
    /**
     * Per-group counts filled once in onCreate; each skipped count is its group size (10, 10 or
     * 15) minus that group's correct and wrong counts.
     */
    int row1,row2,CorrectPhy,WrongPhy,CorrectChe,WrongChe,CorrectBio,WrongBio,SkipPhy,SkipChe,SkipBio;
    String Correct,Wrong,Skip,Total;
    /**
     * Day and month of the moment onCreate ran, stored beside the score.
     */
    String  formattedDate;
    String count;
    /**
     * Every id read from the dashboard table, used to decide whether a row must be deleted before
     * the new score is saved.
     */
    ArrayList<String> idcnt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overallpie);
        init();
        ConnectionDetector cd=new ConnectionDetector(OverallPiechart.this);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        System.out.println("Current time => " + currentTime);
        // The "dd/MM" pattern has no year, so a score taken on the fifth of March is stored as
        // "05/03", and TakeAssessment shows that string as the bar label.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM");
        formattedDate = df.format(currentTime);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle ("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar icon match whether the drawer is open when the screen is
        // first drawn.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The skipped figure below is only meaningful when these two counts add up to 35 or less;
        // a larger sum would make it negative.
        row1 = dbase.rowcountcorrect();
        row2 = dbase.rowcountwrong();
        // Questions skipped over the whole 35-question test
        int skipped=35-(row1+row2);
        Correct=String.valueOf(row1);
        Skip=String.valueOf(skipped);
        Wrong=String.valueOf(row2);
        Total=String.valueOf(35);
        CorrectPhy=dbase.rowcoucorPhy();
        WrongPhy=dbase.rowcouworPhy();
        // The group sizes 10, 10 and 15 add up to the overall 35; for example, 6 correct and 3
        // wrong here leaves 1 skipped.
        SkipPhy=10-(CorrectPhy+WrongPhy);
        CorrectChe=dbase.rowcoucorChe();
        WrongChe=dbase.rowcouworChe();
        SkipChe=10-(CorrectChe+WrongChe);
        CorrectBio=dbase.rowcoucorBio();
        WrongBio=dbase.rowcouworBio();
        SkipBio=15-(CorrectBio+WrongBio);
        // These totals are fixed text, so they must change together with the group sizes above and
        // the counts TakeAssessment draws.
        tot_num.setText("10");
        cor_ans_num.setText(""+CorrectPhy);
        wro_ans_num.setText(""+WrongPhy);
        skip_phy_num.setText(""+SkipPhy);
        totche_num.setText("10");
        corche_ans_num.setText(""+CorrectChe);
        wroche_ans_num.setText(""+WrongChe);
        skip_che_num.setText(""+SkipChe);
        totbio_num.setText("15");
        corbio_ans_num.setText(""+CorrectBio);
        wrobio_ans_num.setText(""+WrongBio);
        skip_bio_num.setText(""+SkipBio);
        // Shows the correct count over the fixed total, e.g. "14/35".
        txttotal.setText(row1+"/35");
        txtcorrect.setText("Correct Answers : "+row1);
        txtskip.setText("Skipped Questions : "+skipped);
        txtwrong.setText("Wrong Answers : "+row2);
        //Percentage of correct answers
        rghtque.setPercentageBackgroundColor(Color.parseColor("#008000"));
        rghtque.setMainBackgroundColor(Color.parseColor("#D9F4BB"));
        rghtque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        rghtque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // One decimal place, e.g. 40.6
        DecimalFormat df1=new DecimalFormat("#.#");

        // Logs both the raw float and the one-decimal text for each share; these lines do not
        // change what is displayed.
        Log.d("TAG", (((float) row1 * 100) /(35)) + " onCreate: Answer details row_1 : " + df1.format(((float) row1 *(100)) / 35));
        Log.d("TAG", (((float) row2 * 100) /(35)) + " onCreate: Answer details row_2 : " + df1.format(((float) row2 *(100)) / 35));
        Log.d("TAG", ((float) skipped * 100) + " onCreate: Answer details skip : " + (((float) skipped * 100) / 35));
        // The float cast happens before the multiply and divide, so the result is not rounded
        // down: 15 correct gives 1500/35 = 42.857…, which sets the ring angle and appears as
        // 42.9%. Without the cast the result would be 42.
        rghtque.setPercentage(((float) row1 *(100)) / 35);
        rghtque.setInnerText(df1.format(((float) row1 *(100)) / 35) + "%");
        rghtque.setPercentageTextSize(22);
        PieAngleAnimation animation1 = new PieAngleAnimation(rghtque);
        // All three animations start within this same onCreate, so the three rings fill together
        // over 1.5 seconds.
        animation1.setDuration(1500);//This is the duration of the animation in millis
        rghtque.startAnimation(animation1);
        //Percentage of wrong answers
        wronque.setPercentageBackgroundColor(Color.parseColor("#D40000"));
        wronque.setMainBackgroundColor(Color.parseColor("#FDBFBE"));
        wronque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        wronque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        wronque.setPercentage(((float) row2 *(100)) / 35);
        wronque.setInnerText(df1.format(((float) row2 *(100)) / 35) + "%");
        wronque.setPercentageTextSize(22);
        PieAngleAnimation animation2 = new PieAngleAnimation(wronque);
        animation2.setDuration(1500);//This is the duration of the animation in millis
        wronque.startAnimation(animation2);
        //Percentage of skipped questions
        skipque.setPercentageBackgroundColor(Color.parseColor("#FF8C00"));
        skipque.setMainBackgroundColor(Color.parseColor("#F5D7B3"));
        skipque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        skipque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // Skipped, correct and wrong counts add up to 35, so the three ring percentages add up to
        // 100.
        skipque.setPercentage(((float) skipped *(100)) / 35);
        skipque.setInnerText(df1.format(((float) skipped *(100)) / 35) + "%");
        skipque.setPercentageTextSize(22);
        PieAngleAnimation animation3 = new PieAngleAnimation(skipque);
        animation3.setDuration(1500);//This is the duration of the animation in millis
        skipque.startAnimation(animation3);
    idcnt=new ArrayList<>();
        // Collects every dashboard id. On an empty table the cursor's moveToFirst leaves
        // isAfterLast true, so the loop body never runs and idcnt stays empty.
        SQLiteDatabase sqLiteDatabase = dbase.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT id FROM dashboard", null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            count = cursor.getString(0);
            idcnt.add(count);
            cursor.moveToNext();
        }
        cursor.close();
        // The array gives indexed access to the first id the query returned, which is what
        // deleteFirstRow receives.
        String[] strings = idcnt.toArray(new String[idcnt.size()]);
        // Keep at most five stored scores: drop the oldest before adding a new one. A screen
        // recreated from saved state (after a rotation) stored its score the first time.
        if (savedInstanceState == null) {
        // With five or more rows, one row is deleted before the save, so five rows become five
        // again.
        if(idcnt.size()>=5)
    {
        dbase.deleteFirstRow(strings[0]);
        // saveMark gets integer division: 15 correct stores 1500/35 = 42, while the ring above
        // shows 42.9.
        dbase.saveMark(row1*100/35, formattedDate);
        }
        else
    {
        dbase.saveMark(row1*100/35, formattedDate);
    }
        }
        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so deletetable and startActivity still run
                // after it.
                finish();
                dbase.deletetable();
                Intent intent = new Intent(OverallPiechart.this,TakeAssessment.class);
                // CLEAR_TOP removes any screens above an existing TakeAssessment. Because this is
                // the standard launch mode, that instance is also recreated, so its onCreate runs
                // again and redraws the chart with the new score.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
    /**
     * Must run after setContentView, because findViewById needs the inflated layout. It also
     * creates dbase, which every later step of onCreate uses.
     */
    public void init() {
        dbase = new DataBaseTechnical(this);
        toolbar = findViewById(R.id.toolbarsch);
        drawer =  findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
        tot_num=(TextView)findViewById(R.id.tot_num);
        cor_ans_num=(TextView)findViewById(R.id.cor_ans_num);
        wro_ans_num=(TextView)findViewById(R.id.wro_ans_num);
        skip_phy_num=(TextView)findViewById(R.id.skip_phy_num);
        totche_num=(TextView)findViewById(R.id.totche_num);
        corche_ans_num=(TextView)findViewById(R.id.corche_ans_num);
        wroche_ans_num=(TextView)findViewById(R.id.wroche_ans_num);
        skip_che_num=(TextView)findViewById(R.id.skip_che_num);
        totbio_num=(TextView)findViewById(R.id.totbio_num);
        corbio_ans_num=(TextView)findViewById(R.id.corbio_ans_num);
        wrobio_ans_num=(TextView)findViewById(R.id.wrobio_ans_num);
        skip_bio_num=(TextView)findViewById(R.id.skip_bio_num);
        rghtque =(PieView)findViewById(R.id.pieViewCorrect);
        wronque =(PieView)findViewById(R.id.pieViewWrong);
        skipque =(PieView)findViewById(R.id.pieViewSkipped);
        txttotal =(TextView)findViewById(R.id.textviewcorrect);
        txtskip =(TextView)findViewById(R.id.txt_unanswer) ;
        txtcorrect =(TextView)findViewById(R.id.txt_correct) ;
        txtwrong =(TextView)findViewById(R.id.txt_uncorrect);
        retest = (Button) findViewById(R.id.retest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home does the same clean-up as retest, but opens MainActivity instead.
        if (id == R.id.action_home) {
            finish();
            dbase.deletetable();
            Intent intent = new Intent(OverallPiechart.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The superclass still handles every item, including home.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent intent = new Intent(OverallPiechart.this, MainActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_policy) {
            Uri uri = Uri.parse("https://privacy.example/privacypolicy");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
        else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String ShareSub= "Really Amazing Application";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ShareSub);
            String ShareBody= "https://play.google.com/store/apps/details?id=com.example.app";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,ShareBody);
            startActivity(Intent.createChooser(sharingIntent,"Share Via"));
        }
        else if (id == R.id.nav_rate) {
            // The market scheme opens a store app. If no app can handle it,
            // ActivityNotFoundException is thrown and the web address is opened instead.
            Uri uri = Uri.parse("market://details?id=com.example.app");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")));
            }
        }
        else if (id == R.id.nav_college) {
            Intent intent = new Intent(OverallPiechart.this, State_List.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_assessment) {
            Intent intent = new Intent(OverallPiechart.this, TakeAssessment.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_prev) {
            Intent intent = new Intent(OverallPiechart.this, SelectLevelActivity.class);
            startActivity(intent);
        }
        // Looks up the same drawer view that the drawer field holds.
        DrawerLayout drawer = findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour and does not call super, so back always opens
        // MainActivity.
        Intent intent=new Intent(OverallPiechart.this, MainActivity.class);
        startActivity(intent);
    }
}
