/*
 * Binds Product items, each an id and a name, to list rows. A row tap loads that college's details
 * from DataBaseCollege and shows them in a dialog. The adapter keeps two list references:
 * nameslist, the full list given to the constructor, and clglist, the list now shown. Its Filter
 * does a case-insensitive substring match over nameslist and swaps the result into clglist, which
 * getCount, getItem and getView all read.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrilin.neet.R;

import java.util.ArrayList;

public class NameListAdapter extends BaseAdapter implements Filterable {
    private int layout;
    private Context context;
    ArrayList<String> getClgId;
    String state;
    ArrayList<Product> clglist;
    private ArrayList<Product> nameslist;
    ValueFilter valueFilter;
    DataBaseCollege db;

    /**
     * Both fields start as the same list object, the caller's list, so any change the caller makes
     * to it shows here too.
     */
    public NameListAdapter(Context context, int layout, ArrayList<Product> clglist, String state){
        this.context = context;
        this.layout = layout;
        this.clglist = clglist;
        this.nameslist = clglist;
        this.state = state;
    }

    @Override
    public int getCount() {
        return clglist.size();
    }

    @Override
    public Object getItem(int position) {
        return clglist.get(position);
    }

    /**
     * Returns the row position, not the college id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each bind replaces db with a new helper on the same context. The click listener reads
        // this field at the moment of the tap.
        db = new DataBaseCollege(context);
        ViewHolder holder = new ViewHolder();
        // A new row view stores its holder as a tag and a recycled view reuses it, so the
        // findViewById lookups run once per view.
        if(convertView==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layout,null);
            holder.txtName = (TextView) convertView.findViewById(R.id.clg_name);
            holder.texnum = (TextView)convertView.findViewById(R.id.numberid);
            holder.projectCount = (RelativeLayout)convertView.findViewById(R.id.clg_namerellay);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final Product college = clglist.get(position);
        holder.txtName.setText(college.getEnglish_word());
        final ViewHolder finalHolder = holder;
        // The listener is set again on every bind, so a recycled row always opens the college it
        // now shows.
        holder.projectCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = finalHolder.txtName.getText().toString();
                // The lookup uses the Product's id, not the shown text. Example: a row for
                // Product(12, name) queries collegeList for id "12".
                String clgid = String.valueOf(college.getId());
                getClgId = db.getDetails(clgid);
                final Dialog clg_dialogue = new Dialog(context);
                clg_dialogue.setContentView(R.layout.about_medclg);
                clg_dialogue.setTitle("College Details");

                TextView clname = (TextView) clg_dialogue.findViewById(R.id.college_list_name);
                // The indices follow getDetails's column order 1 to 4: 0 is shown as the name, 2
                // as mail, 3 as the web link and 1 as the address. Only the first matching row is
                // used. Html.fromHtml renders any markup stored in the column.
                clname.setText(Html.fromHtml(getClgId.get(0)));
                TextView mailId = (TextView) clg_dialogue.findViewById(R.id.mail_list_name);
                mailId.setText(Html.fromHtml(getClgId.get(2)));
                TextView webLink = (TextView) clg_dialogue.findViewById(R.id.web_list_name);
                webLink.setText(Html.fromHtml(getClgId.get(3)));
                TextView addressShow = (TextView) clg_dialogue.findViewById(R.id.address_list_name);
                addressShow.setText(Html.fromHtml(getClgId.get(1)));
                ImageView cancel = (ImageView) clg_dialogue.findViewById(R.id.imageView_close);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clg_dialogue.dismiss();
                    }
                });
                clg_dialogue.show();
            }
        });
        return convertView;
    }

    private class ViewHolder{
        TextView txtName;
        TextView texnum;
        RelativeLayout projectCount;
    }
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // performFiltering runs on a worker thread, so it only reads nameslist and builds a
            // new list. Example: "med" becomes "MED" and matches "City Medical College" through
            // "CITY MEDICAL COLLEGE".
            if(constraint != null && constraint.length() > 0){
                ArrayList<Product> filterCon = new ArrayList<>();
                for (int i=0; i<nameslist.size();i++){
                    String title_name = nameslist.get(i).getEnglish_word();
                    if(title_name.toUpperCase().contains(constraint.toString().toUpperCase())){
                        // Matches are copies with the same id and name, so filtering never changes
                        // the items in nameslist.
                        Product pro = new Product(nameslist.get(i).getId(),nameslist.get(i).getEnglish_word());
                        filterCon.add(pro);
                    }
                }
                results.count = filterCon.size();
                results.values = filterCon;
            }else{
                results.count = nameslist.size();
                // An empty or null query returns nameslist itself, so clglist goes back to the
                // original list object.
                results.values = nameslist;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread. Swapping the reference and notifying redraws the list
            // with the new rows.
            clglist = (ArrayList<Product>) results.values;
            notifyDataSetChanged();
        }
    }
}
