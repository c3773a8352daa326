/*
 * Lists ProductState items, each a state name with an id, and opens CollegenameList for a tapped
 * state, passing its shown name as the "StateName" extra. Like NameListAdapter, it holds the full
 * list in nameslist and the shown list in clglist. Its Filter narrows clglist to names that
 * contain the query as a substring, ignoring case.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilin.neet.R;

import java.util.ArrayList;

public class StateListAdapter extends BaseAdapter implements Filterable {
    private int layout;
    private Context context;
    ArrayList<ProductState> clglist;
    private ArrayList<ProductState> nameslist;
    ValueFilter valueFilter;
    /**
     * clglist and nameslist start as the same list object, the caller's list.
     */
    public StateListAdapter(Context context, int layout, ArrayList<ProductState> clglist){
        this.context = context;
        this.layout = layout;
        this.clglist = clglist;
        this.nameslist = clglist;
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
        // The position serves as the row id; the ProductState id is not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // The holder is kept as the view's tag, so a recycled row skips the findViewById lookups.
        if(convertView==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layout,null);
            holder.txtName = (TextView) convertView.findViewById(R.id.stateName);
            holder.projectCount = (RelativeLayout)convertView.findViewById(R.id.stateRelLay);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductState college = clglist.get(position);

        holder.txtName.setText(college.getEnglish_word());
        final ViewHolder finalHolder = holder;
        holder.projectCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Loading Data....", Toast.LENGTH_SHORT).show();
                // The name is read from the row's text, which getView set from getEnglish_word. It
                // must equal the state value stored in the college table, or CollegenameList's
                // queries find no rows.
                String stateName = finalHolder.txtName.getText().toString();
                Intent ik = new Intent(context, CollegenameList.class);
                ik.putExtra("StateName", stateName);
                context.startActivity(ik);
            }
        });
        return convertView;
    }

    private class ViewHolder{
        TextView txtName;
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
            // Example: "ker" becomes "KER". A state whose uppercased name contains it is copied
            // into the result, and the others are dropped. An empty or null query returns
            // nameslist itself.
            if(constraint != null && constraint.length() > 0){
                ArrayList<ProductState> filterCon = new ArrayList<>();
                for (int i=0; i<nameslist.size();i++){
                    String title_name = nameslist.get(i).getEnglish_word();
                    if(title_name.toUpperCase().contains(constraint.toString().toUpperCase())){
                        ProductState pro = new ProductState(nameslist.get(i).getId(),nameslist.get(i).getEnglish_word());
                        filterCon.add(pro);
                    }
                }
                results.count = filterCon.size();
                results.values = filterCon;
            }else{
                results.count = nameslist.size();
                results.values = nameslist;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list on the UI thread and redraws. nameslist is assigned only in
            // the constructor, so every later query searches the full list.
            clglist = (ArrayList<ProductState>) results.values;
            notifyDataSetChanged();
        }
    }
}
