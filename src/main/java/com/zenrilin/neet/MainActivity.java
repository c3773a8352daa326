/*
 * Sets up the home screen's toolbar and drawer, then makes sure the question bank file is present
 * before the subject buttons are wired. The check looks only for the file's existence at the
 * database path; when it is absent, DataBaseTechnical is opened once and the resulting file is
 * overwritten with the asset of the same name. onDrawerItem is shared: each drawer screen passes
 * its own item id and message, and the method opens the chosen page or outside action and closes
 * that screen's drawer.
 */
package com.zenrilin.neet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.ListTopicActivity.TopicActivity;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.Quiz.DataBaseTechnical;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: the three subjects, each opening TopicActivity with its name as "someKey", and the
 * navigation drawer. On first run it copies the bundled question bank where DataBaseTechnical
 * opens it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;
    Button btnPhysics, btnChemistry, btnBiology;
    /**
     * Helper for the question bank; here it is opened only so that its folder and file exist
     * before the copy.
     */
    DataBaseTechnical db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Every view field and db are set here, before the steps below use them.
        init();
        new ConnectionDetector(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Copy the bundled question bank on first run; DataBaseTechnical reads its Technical table
        boolean dbexist = getApplicationContext().getDatabasePath(DataBaseTechnical.DBNAME).exists();
        if (!dbexist) {
            // Opening the helper first creates the databases folder; the copy overwrites its file.
            db.getReadableDatabase();
            // On a failed copy the toast is shown and onCreate returns early, so the three subject
            // buttons get no listeners.
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // One listener class serves all three buttons; each instance holds the subject it passes
        // on.
        btnPhysics.setOnClickListener(new SubjectClick("Physics"));
        btnChemistry.setOnClickListener(new SubjectClick("Chemistry"));
        btnBiology.setOnClickListener(new SubjectClick("Biology"));
    }

    public void init() {
        toolbar = findViewById(R.id.toolbarsch);
        drawer = findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
        btnPhysics = findViewById(R.id.btn_physics);
        btnChemistry = findViewById(R.id.btn_chemistry);
        btnBiology = findViewById(R.id.btn_biology);
        db = new DataBaseTechnical(this);
    }

    /**
     * Opens the topic list of one subject.
     */
    class SubjectClick implements View.OnClickListener {
        String subject;

        SubjectClick(String subject) {
            this.subject = subject;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainActivity.this, TopicActivity.class);
            // The subject name is the only extra the topic list receives.
            intent.putExtra("someKey", subject);
            startActivity(intent);
        }
    }

    /**
     * Streams the bundled asset named DBNAME to the app's database path. It returns true once the
     * whole file is written and false on any exception, such as a missing asset or a write error.
     * The try-with-resources closes both streams on either path.
     */
    private boolean copyDatabase(Context context) {
        try (InputStream inputStream = context.getAssets().open(DataBaseTechnical.DBNAME);
             OutputStream outputStream = new FileOutputStream(context.getDatabasePath(DataBaseTechnical.DBNAME))) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at the end, which stops the loop; a 2500-byte asset is written as
            // 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return onDrawerItem(this, item.getItemId(), R.id.nav_home, "You are in Home Page");
    }

    /**
     * The drawer's items, as every drawer screen handles them: each opens its page or outside
     * action, except the screen's own item, which only shows where the user is. The drawer then
     * closes.
     */
    public static boolean onDrawerItem(Activity screen, int id, int ownItem, String ownPage) {
        // The own-item test comes first, so a screen's own entry only shows its message, even
        // nav_home on the home screen. Resource ids are never 0, so passing 0 makes every item
        // navigate.
        if (id == ownItem) {
            Toast.makeText(screen, ownPage, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_home) {
            screen.startActivity(new Intent(screen, MainActivity.class));
        } else if (id == R.id.nav_policy) {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacypolicy")));
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Really Amazing Application");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.zenrilin.neet");
            screen.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        } else if (id == R.id.nav_rate) {
            // The market scheme needs an installed store app; without one startActivity throws
            // ActivityNotFoundException and the store's web page opens instead.
            try {
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrilin.neet")));
            } catch (ActivityNotFoundException anfe) {
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrilin.neet")));
            }
        } else if (id == R.id.nav_college) {
            screen.startActivity(new Intent(screen, State_List.class));
        } else if (id == R.id.nav_assessment) {
            screen.startActivity(new Intent(screen, TakeAssessment.class));
        } else if (id == R.id.nav_prev) {
            screen.startActivity(new Intent(screen, SelectLevelActivity.class));
        }
        // Runs for every id, matched or not, so each calling screen's layout needs a DrawerLayout
        // with id drawer_class.
        DrawerLayout drawer = screen.findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
