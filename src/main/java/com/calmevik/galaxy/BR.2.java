package com.calmevik.galaxy;

/**
 * A data binding class used to reference variables from layout files.
 */
public class BR {
  /**
   * _all (0) is the id data binding uses to mean every bound property changed, e.g.
   * notifyPropertyChanged(BR._all).
   */
  public static final int _all = 0;

  /**
   * Remaining ids run from 1 to 60 in name order, so adding or renaming a layout variable can
   * shift the numbers after it. Refer to these constants, never their literal values, and pass an
   * id only to bindings whose layouts declare that variable; setVariable returns false otherwise.
   */
  public static final int adapter = 1;

  public static final int adapter1 = 2;

  public static final int adapter2 = 3;

  public static final int adapter3 = 4;

  public static final int adapter4 = 5;

  public static final int adapter_classify = 6;

  public static final int adapter_icon = 7;

  public static final int adapter_top = 8;

  public static final int alpha = 9;

  public static final int baseDidoViewModel = 10;

  public static final int bottomAdapter = 11;

  public static final int bottomLayoutManager = 12;

  public static final int canvas_adapter = 13;

  public static final int canvas_layoutManager = 14;

  public static final int comment_adapter = 15;

  public static final int content = 16;

  public static final int data = 17;

  public static final int exoViewModel = 18;

  public static final int function_adapter = 19;

  public static final int hit_adapter = 20;

  public static final int hit_layoutManager = 21;

  public static final int hot_room_adapter = 22;

  public static final int hot_room_layoutManager = 23;

  public static final int isDoc = 24;

  public static final int isText2Img = 25;

  public static final int item = 26;

  public static final int layoutManager = 27;

  public static final int layoutManager1 = 28;

  public static final int layoutManager2 = 29;

  public static final int layoutManager3 = 30;

  public static final int layoutManager4 = 31;

  public static final int layoutManager_classify = 32;

  public static final int layoutManager_icon = 33;

  public static final int layoutManager_top = 34;

  public static final int onCheck = 35;

  public static final int onClick = 36;

  public static final int onRefreshLoadMoreListener = 37;

  public static final int option_adapter = 38;

  public static final int option_layoutManager = 39;

  public static final int recent_user_adapter = 40;

  public static final int recent_user_layoutManager = 41;

  public static final int resultVm = 42;

  public static final int room_adapter = 43;

  public static final int room_layoutManager = 44;

  public static final int showAnswer = 45;

  public static final int showAvatar = 46;

  public static final int showGptAnswer = 47;

  public static final int showIvPic = 48;

  public static final int showLoading = 49;

  public static final int showQuestion = 50;

  public static final int showSelected = 51;

  public static final int style = 52;

  public static final int tag_adapter = 53;

  public static final int tag_layoutManager = 54;

  public static final int title = 55;

  public static final int topAdapter = 56;

  public static final int topLayoutManager = 57;

  public static final int ttsViewModel = 58;

  public static final int visibility = 59;

  public static final int vm = 60;
}
