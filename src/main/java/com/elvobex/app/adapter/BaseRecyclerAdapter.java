/*
 * Provides a generic RecyclerView adapter base that holds the context, an inflater made from it,
 * and one data object, all shared with subclasses and their inner holders. onCreateViewHolder
 * hands off to inflateHolder, which by default inflates getLayoutRes() into the parent and passes
 * the view to createHolder. onBindViewHolder then calls the holder's bindItem. A subclass either
 * overrides inflateHolder or supplies both a layout and a holder factory.
 */
package com.elvobex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The universal base RecyclerAdapter
 *
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public T data;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast means every holder this adapter creates must extend BaseViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public BaseRecyclerAdapter(Context context, T data) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.data = data;
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType){
        // Subclasses that rely on this path must override both getLayoutRes and createHolder,
        // because the defaults return 0 and null.
        return createHolder(inflater.inflate(getLayoutRes(), parent, false));
    }

    public BaseViewHolder createHolder(View view){
        return null;
    }

    public void bindViewHolder(BaseViewHolder holder, int position){
        holder.bindItem(position);
    }

    public int getLayoutRes(){
        return 0;
    }

    public T getData(){
        return this.data;
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // The annotated view fields of the concrete holder are bound here, so they are set
            // before bindItem is first called.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindItem(int pos);
    }

    @Override
    public abstract int getItemCount();
}
