/*
 * Renders each language row with a flag taken from img by position, the row's name, and a tick
 * that is yellow for the highlighted row. OnItemClicked sets pos and itemSelected from outside.
 * Until then, and for rows other than pos, the yellow tick follows the LASTLANG preference: en
 * highlights the English row, and any other value highlights the Indonesia row. img needs at least
 * as many entries as the list, because it is indexed by position.
 */
package com.valvitor.ui.Welcome.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Welcome.LangModel;
import com.valvitor.ui.Welcome.WelcomeActivity;

import java.util.ArrayList;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {

    ArrayList<LangModel> langModelArrayList ;
    WelcomeActivity welcomeActivity;
    /**
     * pos starts at 0, so before any tap row 0 takes the pos branch with itemSelected false, which
     * falls back to the preference rule.
     */
    int pos;
  int[] img;
    boolean itemSelected=false;
    public LangAdapter(WelcomeActivity welcomeActivity, ArrayList<LangModel> langModelArrayList, int[] image_resrc) {
        this.welcomeActivity = welcomeActivity;
        this.langModelArrayList = langModelArrayList;
        img = image_resrc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lang_adapter_items, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // If img is shorter than the list, this throws ArrayIndexOutOfBoundsException for the
        // extra rows.
        viewHolder.iv_lang.setImageResource( img[position]);
        viewHolder.tv_lang.setText(langModelArrayList.get(position).getName());

        // The tapped row turns yellow only when itemSelected is true, whatever the preference
        // says. For example, after OnItemClicked(1, true) row 1 is yellow, while row 0 still
        // follows LASTLANG.
        if(pos==position){
            if(itemSelected) {
                viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic_yello));
            }
            else{
                // Rows are matched by their displayed name, not short_name, so renaming a row
                // changes which one gets highlighted. Every branch sets the tick, so a recycled
                // holder never keeps a stale icon.
                if(PrefConnect.readString(welcomeActivity,"LASTLANG","").equalsIgnoreCase("en")){
                    if(viewHolder.tv_lang.getText().toString().equalsIgnoreCase("English")){
                        viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic_yello));
                    }else{
                        viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic));
                    }
                }else{
                    if(viewHolder.tv_lang.getText().toString().equalsIgnoreCase("Indonesia")){
                        viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic_yello));
                    }else{
                        viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic));
                    }
                }

            }
        }else{
            if(PrefConnect.readString(welcomeActivity,"LASTLANG","").equalsIgnoreCase("en")){
                if(viewHolder.tv_lang.getText().toString().equalsIgnoreCase("English")){
                    viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic_yello));
                }else{
                    viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic));
                }
            }else{
                if(viewHolder.tv_lang.getText().toString().equalsIgnoreCase("Indonesia")){
                    viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic_yello));
                }else{
                    viewHolder.iv_tic.setImageDrawable(welcomeActivity.getDrawable(R.drawable.tic));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return langModelArrayList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_lang;
        AppCompatImageView iv_tic;
        AppCompatTextView tv_lang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_lang = itemView.findViewById(R.id.iv_lang);
            iv_tic = itemView.findViewById(R.id.iv_tic);
            tv_lang = itemView.findViewById(R.id.tv_lang);
        }

    }

    /**
     * Only records the tapped row and flag; the caller must call notifyDataSetChanged to redraw,
     * as WelcomeActivity does.
     */
    public void OnItemClicked(int position, boolean val) {
        pos=position;
        itemSelected=val;
    }
}
