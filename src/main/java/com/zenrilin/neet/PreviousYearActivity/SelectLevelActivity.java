/*
 * Shows a screen for picking one of three levels, with a toolbar and a navigation drawer. On
 * creation it copies the bundled SQLite file from assets into the app's database folder if it is
 * not already there, then calls dbp.deletetable and dbp.createtable. Each level click fetches
 * question numbers for three codes from dbp, shuffles each list and passes a fixed count of
 * numbers to dbp.SelectQuestSet. It then opens AssessPrevYear with a subjectId extra of "one",
 * "two" or "three". The fields getQno and getQnobio carry each fetched list from a click handler
 * to the shuffle helpers, so each assignment must come just before its helper call.
 */
package com.zenrilin.neet.PreviousYearActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class SelectLevelActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ImageView levone,levtwo,levthree;
    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;
    DataBasePrevious dbp;
    /**
     * Set from the Py and CL codes and read by InsertQuestionRandomPC; it is overwritten between
     * the two calls in each click handler.
     */
    ArrayList<Integer> getQno;
    /**
     * Set from the Bi codes and read by InsertQuestionRandomB.
     */
    ArrayList<Integer> getQnobio;
    ArrayList<Integer> getQnoChe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellevel);

        // Must run before anything below, because every view field and dbp is null until init
        // assigns them.
        init();
        new ConnectionDetector(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("NEET");
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Checks the file by path, so an existing copy is kept across launches and the asset is
        // copied only on first use.
        boolean databaseExisted = getApplicationContext().getDatabasePath("Previousyear.sqlite").exists();
        if(!databaseExisted)
        {
            // Called before copyDatabase, which writes to the helper's database path with a
            // FileOutputStream, and that stream cannot create missing folders.
            dbp.getReadableDatabase();
            // If the copy fails, a toast is shown and onCreate returns early, so the three level
            // buttons get no click listeners.
            if(!copyDatabase(this)) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Runs on every creation of the activity, before any click handler calls SelectQuestSet;
        // the delete comes first and then the create.
        dbp.deletetable();
        dbp.createtable();
        levone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A level one click makes 15 + 15 + 30 = 45 calls to SelectQuestSet, which come
                // from the codes Py1, CL1 and Bi1 in that order.
                getQno = dbp.getQuesNo("Py1");
                InsertQuestionRandomPC();
                getQno = dbp.getQuesNo("CL1");
                InsertQuestionRandomPC();
                getQnobio = dbp.getQuesNo("Bi1");
                InsertQuestionRandomB();


                Toast.makeText(SelectLevelActivity.this, "Loading Data...", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(SelectLevelActivity.this,AssessPrevYear.class);
                in.putExtra("subjectId","one");
                startActivity(in);
            }
        });
        levtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getQno = dbp.getQuesNo("Py2");
                InsertQuestionRandomPC();
                getQno = dbp.getQuesNo("CL2");
                InsertQuestionRandomPC();
                getQnobio = dbp.getQuesNo("Bi2");
                InsertQuestionRandomB();


                Toast.makeText(SelectLevelActivity.this, "Loading Data...", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(SelectLevelActivity.this,AssessPrevYear.class);
                in.putExtra("subjectId","two");
                startActivity(in);
            }
        });
        levthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getQno = dbp.getQuesNo("Py3");
                InsertQuestionRandomPC();
                getQno = dbp.getQuesNo("CL3");
                InsertQuestionRandomPC();
                getQnobio = dbp.getQuesNo("Bi3");
                InsertQuestionRandomB();


                Toast.makeText(SelectLevelActivity.this, "Loading Data...", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(SelectLevelActivity.this,AssessPrevYear.class);
                in.putExtra("subjectId","three");
                startActivity(in);
            }
        });
    }

    /**
     * Streams the asset of the same name to the path that getDatabasePath gives, and returns true
     * once all bytes are written. Any exception, such as a missing asset or an unwritable path, is
     * printed and yields false.
     */
    private boolean copyDatabase(Context activity) {
        String Dbname = "Previousyear.sqlite";
        String path = activity.getDatabasePath(Dbname).getPath();
        try (InputStream inpt = activity.getAssets().open(Dbname);
             OutputStream os = new FileOutputStream(path)) {

            byte[] buff = new byte[1024];
            int length =0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = inpt.read(buff))>0){
                os.write(buff,0,length);
            }
            os.flush();
            os.close();
            inpt.close();
            Log.w("SelectlevelActivity","DB copied");
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    private void InsertQuestionRandomPC() {

        System.out.println("Before shuffling, ArrayList contains : " + getQno);
        // The shuffle reorders the list in place, so taking the first 15 entries picks 15 random
        // positions with no position used twice.
        Collections.shuffle(getQno);
        System.out.println("After shuffling, ArrayList contains : " + getQno);

        int size=15;
        // The list must hold at least 15 entries, or get throws IndexOutOfBoundsException partway
        // through, after some numbers have already been passed on.
        for (int i = 0; i < size; i++) {
            int getNo=getQno.get(i);
            dbp.SelectQuestSet( getNo);


        }

    }

    private void InsertQuestionRandomB() {

        System.out.println("Before shuffling, ArrayList contains : " + getQnobio);
        Collections.shuffle(getQnobio);
        System.out.println("After shuffling, ArrayList contains : " + getQnobio);

        // Same scheme as InsertQuestionRandomPC, but it takes 30 entries, so the Bi list needs at
        // least 30.
        int size=30;
        for (int i = 0; i < size; i++) {
            int getNo=getQnobio.get(i);
            dbp.SelectQuestSet( getNo);
        }
    }

    public void init(){
        levone = (ImageView)findViewById(R.id.levelone);
        levtwo = (ImageView)findViewById(R.id.leveltwo);
        levthree = (ImageView)findViewById(R.id.levelthree);
        toolbar = (Toolbar) findViewById(R.id.toolbarsch);
        drawer = (DrawerLayout) findViewById(R.id.drawer_class);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Built with this activity as context; copyDatabase and the click handlers depend on this
        // instance.
        dbp = new DataBasePrevious(this);

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            Intent home = new Intent(this,MainActivity.class);
            startActivity(home);
        }  else if (id == R.id.nav_policy) {
            Uri webpage = Uri.parse("https://company.example/privacypolicy");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        }  else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Really Amazing Application");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.zenrilin.neet");
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        }  else if (id == R.id.nav_rate) {
            try {
                // The market scheme is tried first; if no app can handle it, startActivity throws
                // ActivityNotFoundException and the web store page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrilin.neet")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrilin.neet")));
            }
        }  else if (id == R.id.nav_college) {
            Intent data = new Intent(SelectLevelActivity.this, State_List.class);
            startActivity(data);
        }  else if (id == R.id.nav_assessment) {
            Intent assessment = new Intent(this, TakeAssessment.class);
            startActivity(assessment);
        } else if (id == R.id.nav_prev) {
            Toast.makeText(this, "You are in Previous Year Ques.. Page", Toast.LENGTH_SHORT).show();
        }
        // Looks up the same drawer view again by id rather than using the drawer field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        Intent back = new Intent(this, MainActivity.class);
        startActivity(back);
        finish();

    }
}
