/*
 * Lists LangInfo entries, shows a checked icon on the selected one, and lets the user pick
 * another. selectLanguage sets the selection by id and redraws. A row click changes selectedLang,
 * redraws and notifies the listener. Rows come from the base class path: getLayoutRes gives
 * item_switch_lang and createHolder wraps it in MyViewHolder.
 */
package com.elvobex.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvobex.app.R;
import com.elvobex.app.model.LangInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for switch language
 *
 */

public class SwitchLangAdapter extends BaseRecyclerAdapter<ArrayList<LangInfo>> {
    OnLangSelectListener listener;
    LangInfo selectedLang;

    public SwitchLangAdapter(Context context, ArrayList<LangInfo> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnLangSelectListener(OnLangSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_switch_lang;
    }

    public void selectLanguage(int langId){
        // Id 0 is replaced from the device locale. For example, "zh" gives 1, "ar" gives 3, and
        // anything else, such as "en", gives 2.
        if(langId == 0){
            //auto detect
            String lang = Locale.getDefault().getLanguage();
            if(lang.startsWith("zh")){
                langId = 1;
            }else if(lang.startsWith("ar")){
                langId = 3;
            }else{
                langId = 2;
            }
        }
        // The first entry with a matching id wins. If none matches, selectedLang keeps its earlier
        // value, but the list is still redrawn.
        for(LangInfo l : data){
            if(l.id == langId){
                selectedLang = l;
                break;
            }
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_lang)
        TextView mLangTv;

        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int pos) {
            final LangInfo lang = data.get(pos);
            mLangTv.setText(lang.lang);
            // The comparison is by reference, so the selection must be one of the objects in data,
            // not an equal copy.
            if(lang == selectedLang){
                mCheckIv.setImageResource(R.drawable.ic_cart_checked);
            }else{
                mCheckIv.setImageResource(R.drawable.ic_cart_uncheck);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click changes nothing, not even the selection shown.
                    if(listener != null){
                        // Clicking the row that is already selected does nothing, so the listener
                        // fires only on a real change.
                        if(lang != selectedLang) {
                            selectedLang = lang;
                            notifyDataSetChanged();
                            listener.onLangSelected(lang);
                        }
                    }
                }
            });
        }
    }

    public interface OnLangSelectListener{
        void onLangSelected(LangInfo lang);
    }
}
