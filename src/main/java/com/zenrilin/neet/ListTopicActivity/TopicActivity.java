/*
 * Shows the topic list for one subject, chosen by the string extra stored under "someKey", inside
 * a toolbar and a navigation drawer. onCreate calls init to find the views and create empty lists.
 * It then copies the chosen subject's parallel arrays of names, ids and drawable ids into Topic
 * objects and hands that list to a TopicListAdapter. The options menu's SearchView sends each text
 * change to the adapter's filter, so the rows narrow as the user types. Drawer items open other
 * screens, a web page, a share chooser or a store listing, and the drawer closes after each
 * selection.
 */
package com.zenrilin.neet.ListTopicActivity;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.ConnectionDetector;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.R;
import com.zenrilin.neet.custom.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own listener for both drawer item selection and search text, so both callbacks below
 * run on this activity instance.
 */
public class TopicActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        SearchView.OnQueryTextListener {

    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;
    ExpandableHeightListView list;
    String subject;
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<HashMap<String, String>> contactListChemis;
    /**
     * Holds the Topic objects passed to the adapter; the adapter keeps this same list as its
     * unfiltered source.
     */
    ArrayList<Topic> listTopic;
    /**
     * A single field-level counter reused by each of the three subject loops in onCreate.
     */
    int i;

    //Biology
    String[] itemnamebio = {"Biodiversity and Conservation",
            "Biology and Human Welfare",
            "Biotechnology",
            "Cell Structure and Function",
            "Diversity in Living World",
            "Ecology and Environment",
            "Genetics and Evolution",
            "Human Physiology",
            "Plant Physiology",
            "Reproduction",
            "Structural Organisation in Animals and Plants"};
    /**
     * Parallel to itemnamebio and drawbio by index: entry k of each array describes the same
     * topic, so all three must keep the same length (11) and the same order.
     */
    String[] bioid = {"Bio1", "Bio2", "Bio3", "Bio4", "Bio5", "Bio6", "Bio7", "Bio8", "Bio9", "Bio10", "Bio11"};


    //Biology Drawable
    int[] drawbio = {R.drawable.biodiversity,
            R.drawable.bioandhuman,
            R.drawable.biotechnology,
            R.drawable.cellstructure,
            R.drawable.diverorganisam,
            R.drawable.ecology,
            R.drawable.geneticsevolution,
            R.drawable.humanphysiology,
            R.drawable.plantphysiology,
            R.drawable.reproduction,
            R.drawable.structuralorganisation
    };

    //Chemistry
    String[] itemnameche = {"Alcohols, Phenols and Ethers",
            "Aldehydes, Ketones and Carboxylic Acids",
            "Biomolecules",
            "Chemical Bonding and Molecular Structure",
            "Chemical Kinetics",
            "Chemistry in Everyday Life",
            "Coordination Compounds",
            "d and f Block Elements",
            "Electrochemistry",
            "Equilibrium",
            "Haloalkanes and Haloarenes",
            "Organic Compounds Containing Nitrogen",
            "p-Block Elements",
            "Polymers",
            "Solid State",
            "Solutions",
            "Some Basic Concepts of Chemistry",
            "States of Matter: Gases and Liquids",
            "Structure of Atom",
            "Surface Chemistry",
            "Thermodynamics"
    };

    /**
     * Parallel to itemnameche and drawche by index; the id is not computed from the position but
     * read from here, so position 2, "Biomolecules", gets "Che22" and position 3 gets "Che3".
     */
    String[] cheid = {"Che1", "Che2", "Che22", "Che3", "Che4", "Che5", "Che6", "Che7", "Che8", "Che9", "Che10", "Che12", "Che13", "Che14", "Che15", "Che16", "Che17", "Che18", "Che19", "Che20", "Che21"};


    //Chemistry Drawable
    int[] drawche = {R.drawable.alcoholphenol,
            R.drawable.aldehydes,
            R.drawable.biomolecules,
            R.drawable.chemicalbonding,
            R.drawable.chemicalkinetics,
            R.drawable.chemicalindaily,
            R.drawable.coordinationcompound,
            R.drawable.dandfblockelements,
            R.drawable.electrochemistry,
            R.drawable.equilibrium,
            R.drawable.haloalkenes,
            R.drawable.organiccompounds,
            R.drawable.pblock,
            R.drawable.polymers,
            R.drawable.solidstate,
            R.drawable.solutions,
            R.drawable.basicsconceptsofchemistry,
            R.drawable.stateofmatter,
            R.drawable.structuresofatom,
            R.drawable.surfacechemistry,
            R.drawable.thermodynamics
    };


    //Physics
    String[] itemnamephy = {"Circular Motion",
            "Current Electricity",
            "Dual Nature of Matter and Radiation",
            "Elasticity",
            "Electromagnetic Waves",
            "Electrostatics",
            "Electronic Devices",
            "Gravitation",
            "Kinetic Theory of Gases",
            "Laws of Motion",
            "Magnetic Effect of Electric Current",
            "Magnetism",
            "Oscillations",
            "Physical World and Measurement",
            "Radiation",
            "Rotational Motion",
            "Stationary Waves",
            "Surface Tension",
            "Thermodynamics",
            "Wave Motion",
            "Work, Energy and Power"
    };


    /**
     * Parallel to itemnamephy and drawphy by index; for example position 5, "Electromagnetic
     * Waves", pairs with "Phy17" and position 7, "Gravitation", with "Phy6".
     */
    String[] phyid = {"Phy1", "Phy2", "Phy3", "Phy4", "Phy5", "Phy17", "Phy18", "Phy6", "Phy7", "Phy8", "Phy9", "Phy19", "Phy10", "Phy11", "Phy12", "Phy13", "Phy14", "Phy15", "Phy20", "Phy16", "Phy21"};

    //Physics Drawable
    int[] drawphy = {R.drawable.circularmotion,
            R.drawable.currentelectricity,
            R.drawable.dualnature,
            R.drawable.elasticity,
            R.drawable.electromagneticwaves,
            R.drawable.electrostatics,
            R.drawable.electronicdevices,
            R.drawable.gravitation,
            R.drawable.kinetictheory,
            R.drawable.lawsofmotion,
            R.drawable.magneticeffect,
            R.drawable.magtenism,
            R.drawable.oscillation,
            R.drawable.physicalworld,
            R.drawable.radiation,
            R.drawable.rotationalmotion,
            R.drawable.stationarywaves,
            R.drawable.surfacetension,
            R.drawable.thermodynamics,
            R.drawable.watermotion,
            R.drawable.kineticenergy
    };


    /**
     * Stays null unless onCreate matches the subject to one of the three names; onQueryTextChange
     * calls its filter.
     */
    TopicListAdapter adapter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list);
        // A list is built only when this string equals "Physics", "Chemistry" or "Biology"
        // exactly, case included; the same string is the toolbar title and is passed to the
        // adapter.
        subject = getIntent().getStringExtra("someKey");
        // Must run before the toolbar, drawer and list are used below, because it assigns those
        // fields and creates the lists the loops fill.
        init();
        ConnectionDetector cd = new ConnectionDetector(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(subject);
        // The toggle ties the toolbar's navigation button to the drawer, with the two string
        // resources as its open and close descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        // Sets the toggle's indicator to match whether the drawer is open right now.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        list.setTextFilterEnabled(true);

        // The bound 21 matches the length of each physics array; the drawable id is stored as a
        // decimal string, which the adapter parses back to an int for setImageResource.
        if (subject.equals("Physics")) {
            for(i=0; i<21; i++){
                HashMap<String, String> contact = new HashMap<String, String>();
                contact.put("diagram",""+drawphy[i]);
                contact.put("topic",itemnamephy[i]);
                contact.put("TopicId",phyid[i]);
                // Topic takes id, name and image in that order, the same order the adapter's
                // filter uses when copying a Topic.
                listTopic.add(new Topic(phyid[i], itemnamephy[i], ""+drawphy[i]));
                contactList.add(contact);
            }
            // The adapter receives listTopic itself, so it shows these Topic objects; layout
            // list_lopic is inflated for each row.
            adapter = new TopicListAdapter(this, R.layout.list_lopic, listTopic,subject);
            list.setAdapter(adapter);
            list.setExpanded(true);
            list.setFocusable(false);

        }

        // Chemistry also has 21 entries in each of its three arrays, so the same bound applies.
        if (subject.equals("Chemistry")) {
            for( i=0; i<21; i++){
                HashMap<String, String> contact = new HashMap<String, String>();
                contact.put("diagram",""+drawche[i]);
                contact.put("topic",itemnameche[i]);
                contact.put("TopicId",cheid[i]);
                listTopic.add(new Topic(cheid[i], itemnameche[i], ""+drawche[i]));
                contactListChemis.add(contact);
            }

            adapter = new TopicListAdapter(this, R.layout.list_lopic, listTopic,subject);
            list.setAdapter(adapter);
            list.setExpanded(true);
            list.setFocusable(false);
        }

        // Biology arrays hold 11 entries each, so this loop stops at 11.
        if (subject.equals("Biology")) {
            for(i=0; i<11; i++){
                HashMap<String, String> contact = new HashMap<String, String>();
                contact.put("diagram",""+drawbio[i]);
                contact.put("topic",itemnamebio[i]);
                contact.put("TopicId",bioid[i]);
                listTopic.add(new Topic(bioid[i], itemnamebio[i], ""+drawbio[i]));
                contactListChemis.add(contact);
            }
            adapter = new TopicListAdapter(this, R.layout.list_lopic, listTopic,subject);
            list.setAdapter(adapter);
            list.setExpanded(true);
            list.setFocusable(false);
        }

    }

    /**
     * Finds the views by id and creates the three empty lists; onCreate calls it once, before any
     * list is filled or any view is configured.
     */
    public void init(){
        toolbar=(Toolbar)findViewById(R.id.toolbarsch);
        drawer=(DrawerLayout)findViewById(R.id.drawer_class);
        navigationView=(NavigationView)findViewById(R.id.nav_view);
        list=(ExpandableHeightListView) findViewById(R.id.listOngoing);
        contactList = new ArrayList<HashMap<String, String>>();
        contactListChemis= new ArrayList<HashMap<String, String>>();
        listTopic= new ArrayList<>();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainsearch, menu);

        // The SearchManager supplies the searchable configuration registered for this activity's
        // component.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) menuItem.getActionView();
        // Links the SearchView to that configuration so a submitted query can be delivered as a
        // search.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Routes every change and submit of the query text to the two callbacks below.
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke filters the rows by name; the filter runs asynchronously and the adapter
        // swaps in the result when it finishes. Returning false lets the SearchView keep its
        // default handling.
        adapter.getFilter().filter(newText);
        return false;
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // Echoes the query in a toast; returning false lets the SearchView carry out its default
        // submit action as well.
        Toast.makeText(this, query, Toast.LENGTH_LONG).show();
        return false;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch compares this id with one drawer item; an id matching none still reaches the
        // drawer-closing step below.
        int id = item.getItemId();
        if (id == R.id.nav_home){
            Intent intent = new Intent(TopicActivity.this, MainActivity.class);
            startActivity(intent);
        }

        else if (id == R.id.nav_policy){
            // Opens the policy page in whatever app handles ACTION_VIEW for a web address.
            Uri uriUrl = Uri.parse("https://company.example/privacypolicy");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);

        }

        else if (id==R.id.nav_share){

            // Builds a plain-text ACTION_SEND intent carrying a subject line and a store link.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Really Amazing Application");
            String msg = "https://play.google.com/store/apps/details?id=com.example.neet";
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);

            // The chooser lets the user pick the sharing app on every share instead of using a
            // default.
            startActivity(Intent.createChooser(sendIntent, "Share Via"));

        }

        else if (id==R.id.nav_rate) {
            try {
                // The market scheme needs a store app; if none can handle it, startActivity throws
                // ActivityNotFoundException and the catch opens the web listing instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.neet"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                // No store app installed, open the store page in the browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.neet"));
                startActivity(intent);
            }

        }

        else if (id==R.id.nav_college){

            // Opens the State_List screen; this activity stays on the back stack.
            Intent intent = new Intent(TopicActivity.this, State_List.class);
            startActivity(intent);

        }
        else if (id==R.id.nav_assessment){
            Intent intent = new Intent(TopicActivity.this, TakeAssessment.class);
            startActivity(intent);
        }

        else if (id==R.id.nav_prev){
            Intent intent = new Intent(TopicActivity.this, SelectLevelActivity.class);
            startActivity(intent);
        }




        // Looks the drawer up again by id instead of using the field, then closes it after any
        // item, matched or not.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as the selected one in the navigation view.
        return true;
    }

}
