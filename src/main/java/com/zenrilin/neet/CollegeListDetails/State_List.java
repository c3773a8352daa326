/*
 * Builds its rows once in onCreate, one ProductState per entry of states with ids counting from 1,
 * and hands them to StateListAdapter on an ExpandableHeightListView. The SearchView made in
 * onCreateOptionsMenu passes every text change to that adapter's filter, so onCreate must have
 * built the adapter first. Drawer picks go to MainActivity.onDrawerItem with nav_college as this
 * screen's own item, and Back replaces this screen with home.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.R;
import com.zenrilin.neet.custom.ExpandableHeightListView;

import java.util.ArrayList;

/**
 * Lists the states that have medical colleges, filtered as the search text changes. A row opens
 * CollegenameList for that state.
 */
public class State_List extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Each name must equal a state value in collegeList exactly, since CollegenameList matches
     * state = ? with the row's text.
     */
    String[] states = {"Andhra Pradesh", "Delhi", "Gujarat", "Karnataka", "Kerala", "Maharashtra",
            "Tamil Nadu", "Telangana", "Uttar Pradesh", "West Bengal"};
    /**
     * Built in onCreate over listState; the search box filters through it.
     */
    StateListAdapter adapter;
    ExpandableHeightListView list;
    ArrayList<ProductState> listState;
    NavigationView navigationView;
    DrawerLayout drawer;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_list);
        init();
        new ConnectionDetector(this);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above has made the toolbar the action bar.
        getSupportActionBar().setTitle("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        // Brings the toggle's icon in line with whether the drawer is open.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        list.setTextFilterEnabled(true);
        // Ids follow array order from 1: Andhra Pradesh gets 1, West Bengal 10.
        for (int i = 0; i < states.length; i++) {
            listState.add(new ProductState(i + 1, states[i]));
        }
        adapter = new StateListAdapter(this, R.layout.state_list_adapter, listState);
        list.setAdapter(adapter);
        // Expanded, the list takes the full height of all ten rows instead of scrolling on its
        // own.
        list.setExpanded(true);
        list.setFocusable(false);
    }

    /**
     * Must run before anything in onCreate reads these fields; it also starts listState empty, so
     * the loop adds exactly one row per state.
     */
    public void init() {
        list = findViewById(R.id.state_name);
        listState = new ArrayList<>();
        toolbar = findViewById(R.id.toolbarsch);
        drawer = findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainsearch, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves the submit to the SearchView's default handling; the list is already
        // filtered as each character changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Picking the college item here only shows the toast; any other item opens its page.
        return MainActivity.onDrawerItem(this, menuItem.getItemId(), R.id.nav_college, "You are in College List Page");
    }

    @Override
    public void onBackPressed() {
        // Back leads home, as the other list screens lead to their parent.
        startActivity(new Intent(State_List.this, MainActivity.class));
        // Ending this screen keeps it from staying under the home screen it just opened.
        finish();
    }
}
