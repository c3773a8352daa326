package com.zenrilin.neet;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;
import com.zenrilin.neet.Quiz.DataBaseTechnical;

import java.util.ArrayList;

public class PieChart extends AppCompatActivity
implements NavigationView.OnNavigationItemSelectedListener
{
    String  Correct,Skip,Wrong,Total;
    Button btnFinish,btnRestart;
    TextView txttotal,txtcorrect,txtwrong,txtskip,btncorrect;
    PieView rghtque,wronque,skipque;
    ArrayList<String> IdList;
    ArrayList<String> QuestionList;
    ArrayList<String> Ch1List;
    ArrayList<String> Ch2List;
    ArrayList<String> Ch3List;
    ArrayList<String> Ch4List;
    ArrayList<String> AnsList;

    String[] ArrId;
    String[] ArrQuestion;
    String[] ArrCh1List;
    String[] ArrCh2List;
    String[] ArrCh3List;
    String[] ArrCh4List;
    String[] ArrAnsList;

    DrawerLayout drawer;
    DataBaseTechnical dbase;
    NavigationView navigationView;
    Toolbar toolbar;
    int row1,row2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreboard);
        init();
        new ConnectionDetector(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("NEET");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        row1=dbase.rowcountcorrect();
        row2=dbase.rowcountwrong();
        final int quest=getIntent().getExtras().getInt("Qnum");
        System.out.println(row1);
        System.out.println(row2);

        int row3=row1+row2;
        int row4=quest-row3;
        Correct=Integer.toString(row1);
        Skip=Integer.toString(row4);
        Wrong=Integer.toString(row2);
        Total=Integer.toString(quest);

        Log.d("Correctsdfsdf",Correct);
        Log.d("Skipsdfsdf",Skip);
        Log.d("Wrongsdfsdf",Wrong);

        txttotal.setText(Correct);
        txtcorrect.setText("Correct Answers"+" : "+Correct);
        txtskip.setText("Skipped Questions"+" : "+Skip);
        txtwrong.setText("Wrong Answers"+" : "+Wrong);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                dbase.deletetable();
                Intent intent = new Intent(PieChart.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerPallete();
            }
        });

        float cor=Float.parseFloat(Correct)*10/quest;
        float wro=Float.parseFloat(Wrong)*10/quest;
        float ski=Float.parseFloat(Skip)*10/quest;

        rghtque.setPercentageBackgroundColor(0xff008000);
        rghtque.setMainBackgroundColor(0xffd9f4bb);
        rghtque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        rghtque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        rghtque.setPercentage(cor*10);
        rghtque.setInnerText(String.valueOf(cor*10)+"%");
        rghtque.setPercentageTextSize(22);

        PieAngleAnimation animation1 = new PieAngleAnimation(rghtque);
        animation1.setDuration(1500);
        rghtque.startAnimation(animation1);



        wronque.setPercentageBackgroundColor(0xffd40000);
        wronque.setMainBackgroundColor(0xfffdbfbe);
        wronque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        wronque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        wronque.setPercentage(wro*10);
        wronque.setInnerText(String.valueOf(wro*10)+"%");
        wronque.setPercentageTextSize(22);

        PieAngleAnimation animation2 = new PieAngleAnimation(wronque);
        animation2.setDuration(1500);
        wronque.startAnimation(animation2);


        skipque.setPercentageBackgroundColor(0xffff8c00);
        skipque.setMainBackgroundColor(0xfff5d7b3);
        skipque.setInnerBackgroundColor(getResources().getColor(R.color.white));
        skipque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        skipque.setPercentage(ski*10);
        skipque.setInnerText(String.valueOf(ski*10)+"%");
        skipque.setPercentageTextSize(22);

        PieAngleAnimation animation3 = new PieAngleAnimation(skipque);
        animation3.setDuration(1500);
        skipque.startAnimation(animation3);


    }
    public void init()
    {
        dbase = new DataBaseTechnical(this);
        toolbar=findViewById(R.id.toolbarsch);
        drawer=findViewById(R.id.drawer_class);
        navigationView = findViewById(R.id.nav_view);
        rghtque=findViewById(R.id.pieViewCorrect);
        wronque=findViewById(R.id.pieViewWrong);
        skipque=findViewById(R.id.pieViewSkipped);
        txttotal=findViewById(R.id.textviewcorrect);
        txtskip=findViewById(R.id.txt_unanswer);
        txtcorrect=findViewById(R.id.txt_correct);
        txtwrong=findViewById(R.id.txt_uncorrect);
        btnFinish=findViewById(R.id.btn_finish);
        btnRestart=findViewById(R.id.btn_view);
    }
    private void showAnswerPallete() {


        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_viewanswer);
        dialog.show();


        ListView listView=dialog.findViewById(R.id.list_answer);

        IdList=dbase.getID();
        QuestionList=dbase.getQues();
        Ch1List=dbase.getCh1();
        Ch2List=dbase.getCh2();
        Ch3List=dbase.getCh3();
        Ch4List=dbase.getCh4();
        AnsList=dbase.getAns();


        ArrId = new String[IdList.size()];
        ArrId = IdList.toArray(ArrId);
        ArrQuestion = new String[QuestionList.size()];
        ArrQuestion = QuestionList.toArray(ArrQuestion);
        ArrCh1List= new String[Ch1List.size()];
        ArrCh1List = Ch1List.toArray(ArrCh1List);
        ArrCh2List= new String[Ch2List.size()];
        ArrCh2List = Ch2List.toArray(ArrCh2List);
        ArrCh3List= new String[Ch3List.size()];
        ArrCh3List = Ch3List.toArray(ArrCh3List);
        ArrCh4List= new String[Ch4List.size()];
        ArrCh4List = Ch4List.toArray(ArrCh4List);

        ArrAnsList= new String[AnsList.size()];
        ArrAnsList = AnsList.toArray(ArrAnsList);

        listView.setAdapter(new AnswerAdapter(this,ArrId,ArrQuestion,ArrCh1List,ArrCh2List,ArrCh3List,ArrCh4List,ArrAnsList));
    }

    class AnswerAdapter extends BaseAdapter
    {
        Context mContext;
        String[] Id;
        String[] Question;
        String[] Ch1;
        String[] Ch2;
        String[] Ch3;
        String[] Ch4;
        String[] Ans;


        private LayoutInflater inflater = null;
        public AnswerAdapter(Context mContext, String[] id,String[] que,String[] Ch1,String[] ch2,String[] ch3,String[] ch4,String[] ans) {

            this.mContext=mContext;
            Id=id;
            Question=que;
            this.Ch1=Ch1;
            Ch2=ch2;
            Ch3=ch3;
            Ch4=ch4;
            Ans=ans;
            inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount()	{
            return Id.length;
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();
            View rowView;

            rowView = inflater.inflate(R.layout.answerpal, null);


            holder.txtQuestion=(TextView) rowView.findViewById(R.id.txt_ques);
            holder.txtCh1=(TextView) rowView.findViewById(R.id.txt_ch1);
            holder.txtCh2=(TextView) rowView.findViewById(R.id.txt_ch2);
            holder.txtCh3=(TextView) rowView.findViewById(R.id.txt_ch3);
            holder.txtCh4=(TextView) rowView.findViewById(R.id.txt_ch4);
            holder.txtAns=(TextView) rowView.findViewById(R.id.txt_ans);


            holder.txtQuestion.setText(Html.fromHtml(Id[position]+". "+Question[position]));
            holder.txtCh1.setText(Html.fromHtml("a"+". "+Ch1[position]));
            holder.txtCh2.setText(Html.fromHtml("b"+". "+Ch2[position]));
            holder.txtCh3.setText(Html.fromHtml("c"+". "+Ch3[position]));
            holder.txtCh4.setText(Html.fromHtml("d"+". "+Ch4[position]));
            if(String.valueOf(Html.fromHtml(Ans[position])).equals("ch1"))
            {
                holder.txtAns.setText("Ans. A");
            }else if(String.valueOf(Html.fromHtml(Ans[position])).equals("ch2"))
            {
                holder.txtAns.setText("Ans. B");
            }else if(String.valueOf(Html.fromHtml(Ans[position])).equals("ch3"))
            {
                holder.txtAns.setText("Ans. C");
            }else if(String.valueOf(Html.fromHtml(Ans[position])).equals("ch4"))
            {
                holder.txtAns.setText("Ans. D");
            }


            return rowView;
        }
        public class Holder
        {
            TextView txtChoose,txtId,txtQuestion,txtAns,txtCh1,txtCh2,txtCh3,txtCh4;
            LinearLayout lay_main_college;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.nav_home) {
            startActivity(new Intent(PieChart.this, MainActivity.class));
        } else if (id == R.id.nav_policy) {
            Uri uri = Uri.parse("https://policy.example/privacypolicy");
            Intent int2=new Intent(Intent.ACTION_VIEW,uri);
            startActivity(int2);

        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.zenrilin.neet";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Really Amazing Application");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));

        } else if(id==R.id.nav_rate)
        {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrilin.neet")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrilin.neet")));
            }
        }else if(id==R.id.nav_college)
        {
            startActivity(new Intent(PieChart.this, State_List.class));
        } else if(id==R.id.nav_assessment){
            startActivity(new Intent(PieChart.this, TakeAssessment.class));
        }
        else if(id==R.id.nav_prev)
        {
            startActivity(new Intent(PieChart.this, SelectLevelActivity.class));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_class);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {

        finish();
        dbase.deletetable();
        Intent intent = new Intent(PieChart.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
