/*
 * Binds Topic objects to list rows and filters them by name. It keeps two references: nameslist,
 * the full list given to the constructor, and clglist, the list currently shown, which starts as
 * that same list and is replaced by each filter result. A search calls getFilter().filter,
 * ValueFilter builds a new list from nameslist, and publishResults swaps it in and refreshes the
 * rows. Tapping a row opens Exammode with the subject and that row's topic id.
 */
package com.zenrilin.neet.ListTopicActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilin.neet.Quiz.Exammode;
import com.zenrilin.neet.R;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter implements Filterable {
    private Context context;

    private int layout;
    ArrayList<String> getIdCl;
    ArrayList<String> getClgName;
    ArrayList<String> getClgId;
    /**
     * The list behind getCount, getItem and getView; publishResults replaces it on every filter
     * pass.
     */
    ArrayList<Topic> clglist;
    /**
     * The full list, never reassigned, so each search starts from all topics rather than from the
     * previous result.
     */
    private ArrayList<Topic> nameslist;
    ValueFilter valueFilter;
    String subject;

    public TopicListAdapter(Context context, int layout, ArrayList<Topic> clglist,String subject) {

        this.context = context;
        this.layout = layout;
        this.clglist=clglist;
        // Both fields point at one list until the first filter result arrives.
        this.nameslist=clglist;
        this.subject=subject;
    }



    @Override
    public int getCount() {
        return clglist.size();
    }

    @Override
    public Object getItem(int position) {
        return clglist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so a topic's id here changes when filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A fresh holder is made on every call but is replaced by the one stored in the tag
        // whenever a recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if(convertView==null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layout,null);
            holder.txtName=(TextView) view.findViewById(R.id.proName);
            holder.imageView = (ImageView) view.findViewById(R.id.imageneeet);
            holder.projectCount = (RelativeLayout) view.findViewById(R.id.projectCount);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        final Topic food = clglist.get(position);
        holder.txtName.setText(food.getName());
        String img=food.getImage();
        // The image string holds a drawable id in decimal and is parsed back; a non-numeric string
        // throws NumberFormatException.
        holder.imageView.setImageResource(Integer.parseInt(img));


        final ViewHolder finalHolder = holder;
        // The listener is set again on every bind, so a recycled row opens the topic now at its
        // position, captured through the final food.
        holder.projectCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context,"Loading Data....",Toast.LENGTH_SHORT).show();
                String text_value = finalHolder.txtName.getText().toString();
                Intent i = new Intent(context, Exammode.class);
                // Exammode receives the subject and the topic id as string extras.
                i.putExtra("subject",subject);
                i.putExtra("TopicId",food.getId());
                context.startActivity(i);

            }
        });


        return view;
    }

    private class ViewHolder{
        TextView texnum,txtName;

        RelativeLayout relpbc;
        ImageView imageView;
        RelativeLayout projectCount;
    }

    @Override
    public Filter getFilter() {
        // Created once on first use and reused for every later query.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }



    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Upper-casing both sides makes the test a case-insensitive substring match; for
            // example "motion" on the physics list keeps Circular, Laws of, Rotational and Wave
            // Motion, a count of 4.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Topic> filterList = new ArrayList<Topic>();
                for (int i = 0; i < nameslist.size(); i++) {
                    // Compare both sides in upper case so the match ignores case
                    if ((nameslist.get(i).getName().toUpperCase())
                            .contains(constraint.toString().toUpperCase()))  {
                        // Each match is copied into a new Topic, so the filtered list holds its
                        // own objects.
                        Topic t = new Topic(nameslist.get(i).getId(),
                                nameslist.get(i).getName(),
                                nameslist.get(i).getImage());
                        filterList.add(t);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // An empty or null query returns the full list itself, which restores every row.
                results.count = nameslist.size();
                results.values = nameslist;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Filter runs performFiltering off the UI thread and this method on it, so the list
            // swap and refresh happen where views are updated.
            clglist = (ArrayList<Topic>) results.values;
            notifyDataSetChanged();
        }

    }
}
