/*
 * Maps the app's nine layout resources and their root-view tags to generated binding classes, and
 * maps binding-variable ids back to their names. getDataBinder switches on the layout id and calls
 * the matching binding's static bind with the view and component. getLayoutId turns a root tag
 * such as "layout/layout_share_0" into its layout id. convertBrIdToString reads a name from
 * InnerBrLookup. The only shared state is the static name array, whose index order must match the
 * ids in BR.
 */
package android.databinding;

import android.view.View;

import learn.in.playgames.R;
import learn.in.playgames.databinding.FragmentGameMainBinding;
import learn.in.playgames.databinding.FragmentGamePlayBinding;
import learn.in.playgames.databinding.LayoutCustomDialogBinding;
import learn.in.playgames.databinding.LayoutGamesListChildItemBinding;
import learn.in.playgames.databinding.LayoutGamesListGroupItemBinding;
import learn.in.playgames.databinding.LayoutListItemBluetoothDeviceBinding;
import learn.in.playgames.databinding.LayoutListItemOnlineRecentMatchesBinding;
import learn.in.playgames.databinding.LayoutScoreCardBinding;
import learn.in.playgames.databinding.LayoutShareBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Returns null for any layout id outside the nine cases, so an unknown layout gives no binding
   * rather than an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding localizedLayout = null;
    switch(layoutId) {
      case R.layout.fragment_game_main: {
        localizedLayout = FragmentGameMainBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.fragment_game_play: {
        localizedLayout = FragmentGamePlayBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_custom_dialog: {
        localizedLayout = LayoutCustomDialogBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_games_list_child_item: {
        localizedLayout = LayoutGamesListChildItemBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_games_list_group_item: {
        localizedLayout = LayoutGamesListGroupItemBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_list_item_bluetooth_device: {
        localizedLayout = LayoutListItemBluetoothDeviceBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_list_item_online_recent_matches: {
        localizedLayout = LayoutListItemOnlineRecentMatchesBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_score_card: {
        localizedLayout = LayoutScoreCardBinding.bind(view, bindingComponent);
        break;
      }
      case R.layout.layout_share: {
        localizedLayout = LayoutShareBinding.bind(view, bindingComponent);
        break;
      }
      }
    return localizedLayout;
  }

  /**
   * Always returns null, whatever views or layout id are passed.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Returns 0 for a null tag or any tag not listed; Android resource ids are never 0, so 0 cannot
   * be mistaken for a real layout.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switches on String.hashCode first and then confirms with equals, because different strings
    // can share a hash. A tag whose hash matches a case but whose text differs breaks out to the
    // final return 0.
    final int code = tag.hashCode();
    switch(code) {
      case 337917224: {
        if(tag.equals("layout/fragment_game_play_0")) {
          return R.layout.fragment_game_play;
        }
        break;
      }
      case 1275129747: {
        if(tag.equals("layout/layout_list_item_bluetooth_device_0")) {
          return R.layout.layout_list_item_bluetooth_device;
        }
        break;
      }
      case 1053301150: {
        if(tag.equals("layout/layout_score_card_0")) {
          return R.layout.layout_score_card;
        }
        break;
      }
      case -812563136: {
        if(tag.equals("layout/layout_share_0")) {
          return R.layout.layout_share;
        }
        break;
      }
      case 909794298: {
        if(tag.equals("layout/layout_games_list_child_item_0")) {
          return R.layout.layout_games_list_child_item;
        }
        break;
      }
      case -1907174415: {
        if(tag.equals("layout/layout_list_item_online_recent_matches_0")) {
          return R.layout.layout_list_item_online_recent_matches;
        }
        break;
      }
      case 242098797: {
        if(tag.equals("layout/fragment_game_main_0")) {
          return R.layout.fragment_game_main;
        }
        break;
      }
      case -190933705: {
        if(tag.equals("layout/layout_games_list_group_item_0")) {
          return R.layout.layout_games_list_group_item;
        }
        break;
      }
      case 944882039: {
        if(tag.equals("layout/layout_custom_dialog_0")) {
          return R.layout.layout_custom_dialog;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Checks bounds first, so a negative id or one of 30 or more returns null instead of throwing.
   * For example, id 6 gives "game" and id 30 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * Entry i is the name whose BR constant is i, from "_all" at 0 to "tossSummary" at 29, so a
     * new variable must be inserted here at the same position it takes in BR.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"ballsBowled"
      ,"batterName"
      ,"batterScore"
      ,"deviceAddr"
      ,"deviceName"
      ,"game"
      ,"headerData"
      ,"innings"
      ,"mode"
      ,"myInnings"
      ,"myName"
      ,"myPastRuns"
      ,"myRun"
      ,"myWickets"
      ,"name"
      ,"oppInnings"
      ,"oppName"
      ,"oppPastRuns"
      ,"oppRun"
      ,"oppWickets"
      ,"overs"
      ,"playedOn"
      ,"result"
      ,"scoreCard"
      ,"signedInAs"
      ,"subtitle"
      ,"target"
      ,"title"
      ,"tossSummary"};
  }
}
