/*
 * Feeds QuizMainActivity's menuItems into a grid as one checkbox per item, labelled with the item
 * text. Count and items are read straight from the activity's list, so that list must be filled
 * before this adapter is set on the grid.
 */
package com.zennoro.grevocab.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zennoro.grevocab.R;

class MenuAdapter extends BaseAdapter {
	 private Context context;
	 final QuizMainActivity activity;
	 public MenuAdapter(QuizMainActivity mainActivity, Context c) {
		  	this.activity=mainActivity;
	        context = c;
	    }
	 public int getCount() {
	        return  activity.menuItems.size();
	     
	    }

	  
	    public Object getItem(int position) {
	        return  activity.menuItems.get(position);
	    }

	
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    /**
	     * A new view is inflated on every call and convertView is not reused; the layout's root
	     * must be a CheckBox for the cast to succeed. Each box gets its own MenuCheckListener,
	     * which writes its checked state to the database.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	     
	        LayoutInflater inflater = LayoutInflater.from(context);
	        convertView = inflater.inflate(R.layout.check_box_alpha, null);
	        CheckBox chkbox=(CheckBox) convertView;
	        chkbox.setText((String) activity.menuItems.get(position));
	        chkbox.setOnCheckedChangeListener(new MenuCheckListener(this));
	        
	       
	        return convertView;
	    }

}
