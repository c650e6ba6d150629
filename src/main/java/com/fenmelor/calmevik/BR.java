/*
 * Fixed integer ids that generated binding classes pass to setVariable to name a layout variable;
 * each name maps to one int, and the ids need only differ, not run without gaps.
 */
package com.fenmelor.calmevik;

/**
 * Variable ids for data binding in the app module, one per name used in a layout. The first 64 follow
 * the modules' BR in alphabetical order; the names that only the app's code passes come after them.
 */
public class BR {
  /**
   * Id 0 stands for every property: a change reported under it makes bindings re-read all their
   * values.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so Java copies the numbers into every class that reads them,
   * and renumbering takes effect only after those classes are rebuilt.
   */
  public static final int adapter = 1;

  public static final int adapter1 = 2;

  /**
   * adapter1 to adapter4 pair by number with layoutManager1 to layoutManager4 below.
   */
  public static final int adapter2 = 3;

  public static final int adapter3 = 4;

  public static final int adapter4 = 5;

  public static final int adapter_classify = 6;

  public static final int adapter_demo = 7;

  public static final int adapter_icon = 8;

  public static final int adapter_top = 9;

  public static final int alpha = 10;

  public static final int baseDidoViewModel = 11;

  public static final int bottomAdapter = 12;

  public static final int bottomLayoutManager = 13;

  public static final int canvas_adapter = 14;

  public static final int canvas_layoutManager = 15;

  public static final int comment_adapter = 16;

  public static final int content = 17;

  /**
   * Field names match layout variable names by exact spelling, so data, item and content must be
   * spelled as in the layouts' variable tags.
   */
  public static final int data = 18;

  public static final int exoViewModel = 19;

  public static final int function_adapter = 20;

  public static final int hit_adapter = 21;

  public static final int hit_layoutManager = 22;

  public static final int hot_room_adapter = 23;

  public static final int hot_room_layoutManager = 24;

  public static final int isDoc = 25;

  public static final int isText2Img = 26;

  public static final int item = 27;

  public static final int layoutManager = 28;

  public static final int layoutManager1 = 29;

  public static final int layoutManager2 = 30;

  public static final int layoutManager3 = 31;

  public static final int layoutManager4 = 32;

  public static final int layoutManager_classify = 33;

  public static final int layoutManager_demo = 34;

  public static final int layoutManager_icon = 35;

  public static final int layoutManager_top = 36;

  public static final int onCheck = 37;

  public static final int onClick = 38;

  public static final int onRefreshLoadMoreListener = 39;

  public static final int option_adapter = 40;

  public static final int option_layoutManager = 41;

  public static final int recent_user_adapter = 42;

  public static final int recent_user_layoutManager = 43;

  public static final int resultVm = 44;

  public static final int room_adapter = 45;

  public static final int room_layoutManager = 46;

  public static final int showAnswer = 47;

  public static final int showAvatar = 48;

  public static final int showGptAnswer = 49;

  public static final int showIvPic = 50;

  public static final int showLoading = 51;

  public static final int showQuestion = 52;

  public static final int showSelected = 53;

  public static final int socket_vm = 54;

  public static final int style = 55;

  public static final int tag_adapter = 56;

  public static final int tag_layoutManager = 57;

  public static final int title = 58;

  public static final int topAdapter = 59;

  public static final int topLayoutManager = 60;

  public static final int ttsViewModel = 61;

  public static final int visibility = 62;

  public static final int vm = 63;

  /**
   * From here on the order is not alphabetical, and a new name can take any unused id.
   */
  public static final int loginModel = 64;

  public static final int loginViewModel = 65;

  /**
   * view takes 67 while 66 is unused, which is allowed because only uniqueness matters.
   */
  public static final int view = 67;
}
