/*
 * Shows stored games as an expandable list. Each group row summarises one DBGames entry (opponent,
 * result, mode and date). Its single child row shows the toss summary and a ScoreCard built from
 * the game's scores and wickets. Views read straight from listData by position, because getGroup
 * and getChild return null. The hosting context must implement OnClickGameListShare, and each
 * share button reports the game's playedOn value to it.
 */
package learn.in.playgames.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import java.util.ArrayList;

import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.databinding.LayoutGamesListChildItemBinding;
import learn.in.playgames.databinding.LayoutGamesListGroupItemBinding;
import learn.in.playgames.modal.ScoreCard;
import learn.in.playgames.realm.DBGames;
import learn.in.playgames.realm.DBWicket;

public class GamesListAdapter extends BaseExpandableListAdapter {
    private ArrayList<DBGames> listData;
    private Context context;
    private OnClickGameListShare shareCallBack;

    public GamesListAdapter(Context context) {
        super();
        this.context = context;
        // This cast throws ClassCastException if the context does not implement
        // OnClickGameListShare.
        shareCallBack = (OnClickGameListShare) context;

    }

    public void setListData(ArrayList<DBGames> list) {
        // The list is held by reference; null is allowed and shows no groups.
        listData = list;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return listData == null ? 0 : listData.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Every game has exactly one child, the score card row.
        return listData == null ? 0 : 1;


    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow a game when the list changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             final ViewGroup parent) {

        LayoutGamesListGroupItemBinding listGamesGroupItemBinding;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listGamesGroupItemBinding = LayoutGamesListGroupItemBinding.inflate(inflater, parent, false);
            convertView = listGamesGroupItemBinding.getRoot();
        } else {
            listGamesGroupItemBinding = DataBindingUtil.getBinding(convertView);
        }
        ImageButton imageButton = (ImageButton) convertView.findViewById(R.id.imvExpandCollapse);
        // The arrow reflects the state at bind time, and the click handler uses the same captured
        // isExpanded to choose between collapse and expand. Because parent is cast to
        // ExpandableListView, this adapter works only inside one.
        imageButton.setImageResource(isExpanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    ((ExpandableListView) parent).collapseGroup(groupPosition);
                } else {
                    ((ExpandableListView) parent).expandGroup(groupPosition, true);
                }
            }
        });
        DBGames games = listData.get(groupPosition);
        listGamesGroupItemBinding.setOppName(games.getOppponentName());
        listGamesGroupItemBinding.setResult(games.getResult());
        listGamesGroupItemBinding.setMode(games.getMode(context));
        listGamesGroupItemBinding.setPlayedOn(Utility.convertToStringDate(games.getPlayedOn()));
        // The game's playedOn timestamp serves as its id for sharing.
        final long gameId = games.getPlayedOn();
        ImageButton buttonShare = (ImageButton) convertView.findViewById(R.id.imvGamesListShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCallBack.share(gameId);
            }
        });
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutGamesListChildItemBinding listGamesChildItemBinding;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listGamesChildItemBinding = LayoutGamesListChildItemBinding.inflate(inflater, parent, false);
            convertView = listGamesChildItemBinding.getRoot();
        } else {
            listGamesChildItemBinding = DataBindingUtil.getBinding(convertView);
        }

        DBGames game = listData.get(groupPosition);
        listGamesChildItemBinding.setTossSummary(game.getTossSummary(context));

        // A fresh ScoreCard is built on each bind, and each wicket list is copied into an array
        // sized to that list.
        ScoreCard scoreCard = new ScoreCard();
        scoreCard.myName = game.getMyName();
        scoreCard.oppName = game.getOppponentName();
        scoreCard.myScore = game.getMyScore();
        scoreCard.oppScore = game.getOppScore();
        scoreCard.myWickets = game.getMyWickets().toArray(new DBWicket[game.getMyWickets().size()]);
        scoreCard.oppWickets = game.getOppWickets().toArray(new DBWicket[game.getOppWickets().size()]);

        listGamesChildItemBinding.setScoreCard(scoreCard);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only.
        return false;
    }


    public interface OnClickGameListShare {
        public void share(long playedOn);
    }
}
