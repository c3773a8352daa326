/*
 * Shows the colleges of one state, chosen by the "StateName" extra, as a searchable list inside a
 * screen with a navigation drawer. On create it makes sure the college database file exists,
 * copying it from the app's assets when it is absent. It then asks DataBaseCollege for the college
 * names and ids in that state, pairs them into Product items and hands them to NameListAdapter.
 * Text typed in the toolbar SearchView goes to that adapter's filter, and drawer items open other
 * screens. Back always returns to State_List and ends this screen.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.R;
import com.zenrilin.neet.custom.ExpandableHeightListView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CollegenameList extends AppCompatActivity
                            implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener{
    String statename;
    NameListAdapter adapter;
    ExpandableHeightListView list;
    DataBaseCollege db;
    /**
     * getClgName and getIdCl hold the raw query results. contactClgName and contactClgId are
     * copies built in onCreate, so each pair holds the same values in the same order.
     */
    ArrayList<String> getClgName, contactClgName, getIdCl, contactClgId;
    ArrayList<Product> listpro;
    NavigationView navigationView;
    DrawerLayout drawer;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.college_name_list);
        statename = getIntent().getStringExtra("StateName");
        // init must run before the toolbar and drawer setup below, because it looks up toolbar,
        // drawer and navigationView.
        init();
        new ConnectionDetector(CollegenameList.this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("NEET");
        // The toggle ties the toolbar's home button to the drawer. syncState sets the icon to
        // match whether the drawer is open or closed right now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle
                (this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        db = new DataBaseCollege(this);
        // Copy the bundled database from assets on first run
        boolean dbexist = getApplicationContext().getDatabasePath(DataBaseCollege.DBNAME).exists();
        if (!dbexist) {
            // Opening through the helper creates the database file and its directory, which gives
            // the FileOutputStream in copyDatabase a place to write. The copy then overwrites that
            // file.
            db.getReadableDatabase();
            boolean dbcopy = copyDatabase(this);
            if (!dbcopy) {
                Toast.makeText(this,"Error",Toast.LENGTH_SHORT).show();
                // Leaving here skips the list setup, so adapter stays null and the list stays
                // empty.
                return;
            }
        }
        list.setTextFilterEnabled(true);
        // These are two separate queries with the same state filter. Pairing names with ids by
        // index below relies on both returning the same rows in the same order.
        getClgName = db.getQuest(statename);
        getIdCl = db.getIdClg(statename);
        for (String s : getClgName) { contactClgName.add(s); }
        for (String s : getIdCl) { contactClgId.add(s); }
        String[] colNames = contactClgName.toArray(new String[contactClgName.size()]);
        final String[] colId = contactClgId.toArray(new String[contactClgId.size()]);
        listpro = new ArrayList<Product>();
        // Example: names [A, B] with ids ["7", "12"] give Product(7, A) and Product(12, B). Each
        // id must parse as an int, or parseInt throws NumberFormatException.
        for(int i=0;i<colNames.length;i++){
            HashMap<String, String> mapcoll = new HashMap<String, String>();
            mapcoll.put("college", colNames[i]);
            mapcoll.put("collegeId", colId[i]);
            listpro.add(new Product(Integer.parseInt(colId[i]), colNames[i]));
        }
        // listpro becomes the adapter's source list, and the adapter also keeps it as its
        // unfiltered list.
        adapter = new NameListAdapter(CollegenameList.this, R.layout.college_name_adapter,listpro, statename);
        list.setAdapter(adapter);
        list.setExpanded(true);
        list.setFocusable(false);
    }

    public void init(){
        list = (ExpandableHeightListView) findViewById(R.id.college_name);
        contactClgName = new ArrayList<>();
        contactClgId = new ArrayList<>();
        listpro = new ArrayList<>();
        toolbar = findViewById(R.id.toolbarsch);
        drawer = findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);

    }

    /**
     * Streams the bundled asset to the database path in 1 KB chunks. Returns true only when the
     * whole copy finishes; any exception returns false, with both streams closed.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = context.getDatabasePath(DataBaseCollege.DBNAME).getPath();
        try (InputStream inputStream = context.getAssets().open(DataBaseCollege.DBNAME);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.w("MainActivity","DB copied");
            return true;
        }catch(Exception ex) { ex.printStackTrace(); }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.mainsearch, menu);
            // Binds the SearchView to this activity's searchable configuration. Typed text is
            // handled by onQueryTextChange through the listener set below.
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. The list was already
        // filtered as the text changed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every keystroke. Empty text restores the full list, because the adapter filter
        // returns its source list unchanged. There is no adapter when the first copy failed.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        // Each branch only launches another screen or intent, and this activity stays on the back
        // stack beneath it.
        if (id == R.id.nav_home) {
            Intent it = new Intent(CollegenameList.this, MainActivity.class);
            startActivity(it);
        } else if (id == R.id.nav_policy) {
            Uri uri = Uri.parse("https://exampledev.example/privacypolicy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String sub = "Really Amazing Application";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
            String shareBody = "https://play.google.com/store/apps/details?id=com.zenrilin.neet";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            final Intent chooser = Intent.createChooser(sharingIntent, "Share Via");
            startActivity(chooser);
        }
        else if (id == R.id.nav_rate) {
            try {
                // Tries the store app's market scheme first. When no app handles it, the
                // ActivityNotFoundException leads to the web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrilin.neet")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrilin.neet")));
            }
        }
        else if (id == R.id.nav_college) {
            Intent i1 = new Intent(CollegenameList.this, State_List.class);
            startActivity(i1);
        }
        else if (id == R.id.nav_assessment) {
            Intent it2 = new Intent(CollegenameList.this, TakeAssessment.class);
            startActivity(it2);
        }
        else if (id == R.id.nav_prev) {
            Intent ite = new Intent(CollegenameList.this, SelectLevelActivity.class);
            startActivity(ite);
        }
        // The drawer closes after every item, including ids that matched no branch. Returning true
        // marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts State_List anew and finishes this screen, so this screen does not stay on
        // the back stack.
        Intent i4 = new Intent(CollegenameList.this, State_List.class);
        startActivity(i4);
        finish();
    }
}
