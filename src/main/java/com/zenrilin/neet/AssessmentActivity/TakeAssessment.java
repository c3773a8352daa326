/*
 * Start screen for the assessment. onCreate calls deletetable and then createtable, then charts
 * every score in the dashboard table as a bar labelled with its stored date, or shows a toast if
 * there are none. It then shuffles the question ids of three subject ids and passes the first 10,
 * 10 and 15 of them (35 in all) to SelectQuestSet. This matches the 10/10/15 split that
 * OverallPiechart reads back. The start button opens QuizAssessment.
 */
package com.zenrilin.neet.AssessmentActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.Quiz.DataBaseTechnical;
import com.zenrilin.neet.R;

import java.util.ArrayList;
import java.util.Collections;

public class TakeAssessment extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    Button  btnStart;
    BarChart chart;
    DataBaseTechnical dbt;
    /**
     * One entry per dashboard row: the value is the stored score and the x index is the row's
     * position (0, 1, 2 …).
     */
    ArrayList<BarEntry> BARENTRY ;
    int icount;
    /**
     * Date strings kept in the same order as BARENTRY, so label i names bar i.
     */
    ArrayList<String> BarEntryLabels ;
    BarDataSet Bardataset ;
    BarData BARDATA ;
    String date_dis;
    ArrayList<Integer> getQno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startass);
        init();
        BARENTRY = new ArrayList<>();
        BarEntryLabels = new ArrayList<String>();
        icount = 0;

        // These calls run before dashboard is read and before any question is chosen.
        // OverallPiechart calls the same deletetable when leaving by retest or home.
        dbt.deletetable();
        dbt.createtable();
        SQLiteDatabase sqLiteDatabase = dbt.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT score FROM dashboard", null);
        cursor.moveToFirst();
        int index = 0;
        while(!cursor.isAfterLast())
        {
           icount=cursor.getInt(0);
            // index counts the rows read, so after the loop it equals the number of scores.
            BARENTRY.add(new BarEntry(icount, index));
            cursor.moveToNext();
            index++;
        }
        cursor.close();
        sqLiteDatabase = dbt.getWritableDatabase();
        // This second query reads dates separately, so the pairing with bars only holds while both
        // queries return rows in the same order.
        cursor = sqLiteDatabase.rawQuery("SELECT date FROM dashboard", null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            date_dis = cursor.getString(0);
            BarEntryLabels.add(date_dis);
            cursor.moveToNext();
        }
        cursor.close();
        // Zero means the dashboard table had no rows, so no data set is built and the chart keeps
        // its empty state.
        if(index!=0)
        {
            Bardataset = new BarDataSet(BARENTRY, "Percentage");

            // BarData matches labels to entries by x index, so the date at position i sits under
            // the bar whose index is i.
            BARDATA = new BarData(BarEntryLabels, Bardataset);
            Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

            chart.setData(BARDATA);
            chart.animateY(3000);
        }
        else
        {
            Toast.makeText(TakeAssessment.this,"No Data Available",Toast.LENGTH_SHORT).show();
        }


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle ("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Shuffling and then taking the first 10 picks a random set of list positions with no
        // position taken twice. The list must hold at least 10 ids, or get(k) throws
        // IndexOutOfBoundsException.
        getQno = dbt.getSubjectId("33");
        // Shuffle ArrayList
        Collections.shuffle(getQno);
// Print shuffled ArrayList
        System.out.println("After shuffling, ArrayList contains : " + getQno);
        for (int k = 0; k < 10; k++) {
            int l = getQno.get(k);
            dbt.SelectQuestSet(l);
        }
        getQno = dbt.getSubjectId("22");
        // Shuffle ArrayList
        Collections.shuffle(getQno);
// Print shuffled ArrayList
        System.out.println("After shuffling, ArrayList contains : " + getQno);
        for (int k = 0; k < 10; k++) {
            int l = getQno.get(k);
            dbt.SelectQuestSet(l);
        }
        getQno = dbt.getSubjectId("11");
// Shuffle ArrayList
        Collections.shuffle(getQno);
// Print shuffled ArrayList
        System.out.println("After shuffling, ArrayList contains : " + getQno);
        // This group takes 15 rather than 10, so this list needs at least 15 ids.
        for (int k = 0; k < 15; k++) {
            int l = getQno.get(k);
            dbt.SelectQuestSet(l);
        }
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeAssessment.this,QuizAssessment.class);
                // Passes the fixed extra subject="Physics" to QuizAssessment.
                intent.putExtra("subject","Physics");
                startActivity(intent);
            }
        });
    }

    public void init(){
        toolbar = findViewById(R.id.toolbarsch);
        drawer =  findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
        btnStart = (Button) findViewById(R.id.startAssessment);
        dbt = new DataBaseTechnical(this);
        chart = (BarChart) findViewById(R.id.chart1);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent intent = new Intent(TakeAssessment.this, MainActivity.class);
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
            Intent intent = new Intent(TakeAssessment.this, State_List.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_assessment) {
            // Already on this screen, so a toast is shown instead of starting a new one.
            Toast.makeText(TakeAssessment.this, "You are in Assessment Page", Toast.LENGTH_SHORT).show();
        }
        else if (id == R.id.nav_prev) {
            Intent intent = new Intent(TakeAssessment.this, SelectLevelActivity.class);
            startActivity(intent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(TakeAssessment.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
