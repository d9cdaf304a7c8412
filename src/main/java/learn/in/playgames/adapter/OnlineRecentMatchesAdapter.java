/*
 * Lists recent online matches, one row per DBGames entry, showing the opponent name, the date
 * played and the result. Each row's copy label puts that opponent's name on the clipboard and
 * confirms with a long toast.
 */
package learn.in.playgames.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.databinding.LayoutListItemOnlineRecentMatchesBinding;
import learn.in.playgames.realm.DBGames;

public class OnlineRecentMatchesAdapter extends BaseAdapter {
    private ArrayList<DBGames> listData;
    private Context context;

    public OnlineRecentMatchesAdapter(Context context) {
        this.context = context;
    }

    public void setListData(ArrayList<DBGames> list) {
        listData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public DBGames getItem(int position) {
        // Returns null for a missing or empty list instead of indexing into it.
        return listData == null || listData.size() == 0 ? null : listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutListItemOnlineRecentMatchesBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = LayoutListItemOnlineRecentMatchesBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        // The game is captured as final so this row's copy handler uses this position's opponent;
        // the handler is replaced each time the row is rebound.
        final DBGames game = listData.get(position);
        binding.setName(game.getOppponentName());
        binding.setPlayedOn(Utility.convertToStringDate(game.getPlayedOn()));
        binding.setResult(game.getResult());

        TextView tvwCopy = (TextView) convertView.findViewById(R.id.tvwOnlineRecentlyPlayedCopy);
        tvwCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The opponent name serves as both the clip label and its text.
                ClipData clip = ClipData.newPlainText(game.getOppponentName(), game.getOppponentName());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, R.string.opp_name_copied, Toast.LENGTH_LONG).show();
            }
        });
        return convertView;
    }
}
