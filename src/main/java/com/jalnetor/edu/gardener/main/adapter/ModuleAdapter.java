/*
 * Turns ModuleItem entries into square grid tiles through CommonRecycleAdapter and the item_module
 * layout. It sets each tile's icon and title and hands the caller's click listener to every holder
 * it binds.
 */
package com.jalnetor.edu.gardener.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ItemModuleBinding;
import com.jalnetor.edu.gardener.main.bean.ModuleItem;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class ModuleAdapter extends CommonRecycleAdapter<ModuleItem> {

    List<ModuleItem> items;
    Context context;
    CommonViewHolder.OnItemClickListener listener;

    public ModuleAdapter(Context context, List<ModuleItem> items, CommonViewHolder.OnItemClickListener listener) {
        super(context, items, R.layout.item_module);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(CommonViewHolder holder, ModuleItem item, int position) {
        ItemModuleBinding binding = DataBindingUtil.bind(holder.itemView);

        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Side of the square = (screen width − 40dp) / 3; e.g. a 1080px screen where 40dp is 120px
        // gives (1080 − 120) / 3 = 320px.
        layoutParams.width = layoutParams.height = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 40.0F)) / 3;
        binding.rootLayout.setLayoutParams(layoutParams);

        // Set on every bind, so recycled holders keep reporting clicks to the same listener.
        holder.setOnItemClickListener(listener);
        binding.imageView.setImageResource(item.getIconRes());
        binding.tvName.setText(item.getTitle());
    }
}
