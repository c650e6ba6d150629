/*
 * Converts song records of four types into one JSON shape with eight keys, and parses that shape
 * back into PlayListSong or PlaySongMenu lists. The builders always write "tme" as the source. For
 * the two Kugou types they copy the song name into both songname and neatsongname. The parsers
 * accept neatsongname and singernames either as a string or as an array, and join arrays with
 * spaces. Every org.json error is printed and swallowed. List builders drop the failing item.
 * Single-object builders return null. Parsers keep default values for every field not yet read
 * when the error occurred.
 */
package com.fenmelor.calmevik.util;

import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouPlaylistSong;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArrayListToJsonArray {
    /**
     * These key names are shared by all eight builders and both parsers, so renaming one changes
     * both the JSON that is written and the JSON that is read.
     */
    private static final String ITEMID = "itemid";
    private static final String SONGNAME = "songname";
    private static final String NEAT_SONGNAME = "neatsongname";
    private static final String PLAYABLE = "playable";
    private static final String SINGER_NAMES = "singernames";
    private static final String SOURCE = "source";
    private static final String VIP_SONG = "vipsong";
    private static final String ALBUM_IMG = "album_img";

    /**
     * Returns true when Integer.parseInt accepts the text, which allows an optional sign and
     * decimal digits within int range. "42" and "-7" give true, while "3000000000" and "4.2" give
     * false. Null also gives false, because parseInt throws NumberFormatException for it.
     */
    public static boolean isNumeric(String strNum) {
        try {
            Integer.parseInt(strNum);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * For album songs, neatsongname repeats song_name and album_img takes the large image. An
     * empty list gives an empty array. An item whose put throws is logged and left out, so the
     * array can be shorter than the list.
     */
    public static JSONArray toJsonArray(List<TmeKugouAlbumSong> list) {
        JSONArray jsonArray = new JSONArray();

        for (TmeKugouAlbumSong itemList : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ITEMID, itemList.getSong_id());
                jsonObject.put(SONGNAME, itemList.getSong_name());
                jsonObject.put(NEAT_SONGNAME, itemList.getSong_name());
                jsonObject.put(PLAYABLE, itemList.getPlayable_code());
                jsonObject.put(SINGER_NAMES, itemList.getSinger_name());
                // The source is not read from the item; the same constant is written for all four
                // input types.
                jsonObject.put(SOURCE, "tme");
                jsonObject.put(VIP_SONG, itemList.is_vip_song());
                jsonObject.put(ALBUM_IMG, itemList.getAlbum_img_large());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    /**
     * Differs from toJsonArray only in the image. Each "{size}" in the sizable URL template is
     * replaced by 720, so ".../{size}/a.jpg" becomes ".../720/a.jpg".
     */
    public static JSONArray toJsonArray2(List<TmeKugouPlaylistSong> list) {
        JSONArray jsonArray = new JSONArray();

        for (TmeKugouPlaylistSong itemList : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ITEMID, itemList.getSong_id());
                jsonObject.put(SONGNAME, itemList.getSong_name());
                jsonObject.put(NEAT_SONGNAME, itemList.getSong_name());
                jsonObject.put(PLAYABLE, itemList.getPlayable_code());
                jsonObject.put(SINGER_NAMES, itemList.getSinger_name());
                jsonObject.put(SOURCE, "tme");
                jsonObject.put(VIP_SONG, itemList.is_vip_song());
                jsonObject.put(ALBUM_IMG, itemList.getAlbum_sizable_img().replace("{size}", "720"));

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    /**
     * PlayListSong already exposes the same eight fields, so they are copied one to one. The
     * item's own source value is not used.
     */
    public static JSONArray toJsonArray3(List<PlayListSong> list) {
        JSONArray jsonArray = new JSONArray();

        for (PlayListSong itemList : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ITEMID, itemList.getItemid());
                jsonObject.put(SONGNAME, itemList.getSongname());
                jsonObject.put(NEAT_SONGNAME, itemList.getNeatsongname());
                jsonObject.put(PLAYABLE, itemList.getPlayable());
                jsonObject.put(SINGER_NAMES, itemList.getSingernames());
                jsonObject.put(SOURCE, "tme");
                jsonObject.put(VIP_SONG, itemList.getVipsong());
                jsonObject.put(ALBUM_IMG, itemList.getAlbum_img());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    /**
     * Same mapping as toJsonArray3, applied to PlaySongMenu items with identical getters.
     */
    public static JSONArray toJsonArray4(List<PlaySongMenu> list) {
        JSONArray jsonArray = new JSONArray();

        for (PlaySongMenu itemList : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ITEMID, itemList.getItemid());
                jsonObject.put(SONGNAME, itemList.getSongname());
                jsonObject.put(NEAT_SONGNAME, itemList.getNeatsongname());
                jsonObject.put(PLAYABLE, itemList.getPlayable());
                jsonObject.put(SINGER_NAMES, itemList.getSingernames());
                jsonObject.put(SOURCE, "tme");
                jsonObject.put(VIP_SONG, itemList.getVipsong());
                jsonObject.put(ALBUM_IMG, itemList.getAlbum_img());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    /**
     * Single-item form of toJsonArray. If a put throws, it returns null rather than a partly
     * filled object, so callers must check for null.
     */
    public static JSONObject toJSONObject(TmeKugouAlbumSong itemList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ITEMID, itemList.getSong_id());
            jsonObject.put(SONGNAME, itemList.getSong_name());
            jsonObject.put(NEAT_SONGNAME, itemList.getSong_name());
            jsonObject.put(PLAYABLE, itemList.getPlayable_code());
            jsonObject.put(SINGER_NAMES, itemList.getSinger_name());
            jsonObject.put(SOURCE, "tme");
            jsonObject.put(VIP_SONG, itemList.is_vip_song());
            jsonObject.put(ALBUM_IMG, itemList.getAlbum_img_large());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single playlist-song form. Every "{size}" placeholder in the image URL is filled with 720, as
     * in toJsonArray2.
     */
    public static JSONObject toJSONObject(TmeKugouPlaylistSong itemList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ITEMID, itemList.getSong_id());
            jsonObject.put(SONGNAME, itemList.getSong_name());
            jsonObject.put(NEAT_SONGNAME, itemList.getSong_name());
            jsonObject.put(PLAYABLE, itemList.getPlayable_code());
            jsonObject.put(SINGER_NAMES, itemList.getSinger_name());
            jsonObject.put(SOURCE, "tme");
            jsonObject.put(VIP_SONG, itemList.is_vip_song());
            // org.json's put with a null value removes the key, so a null template leaves
            // album_img out of the object. jsonArray2List then fails only on that last read, and
            // album_img stays "".
            jsonObject.put(ALBUM_IMG, itemList.getAlbum_sizable_img() == null ? null : itemList.getAlbum_sizable_img().replace("{size}", "720"));

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single-item form of toJsonArray3. It returns null when a put throws.
     */
    public static JSONObject toJSONObject(PlayListSong itemList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ITEMID, itemList.getItemid());
            jsonObject.put(SONGNAME, itemList.getSongname());
            jsonObject.put(NEAT_SONGNAME, itemList.getNeatsongname());
            jsonObject.put(PLAYABLE, itemList.getPlayable());
            jsonObject.put(SINGER_NAMES, itemList.getSingernames());
            jsonObject.put(SOURCE, "tme");
            jsonObject.put(VIP_SONG, itemList.getVipsong());
            jsonObject.put(ALBUM_IMG, itemList.getAlbum_img());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single-item form of toJsonArray4. It returns null when a put throws.
     */
    public static JSONObject toJSONObject(PlaySongMenu itemList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ITEMID, itemList.getItemid());
            jsonObject.put(SONGNAME, itemList.getSongname());
            jsonObject.put(NEAT_SONGNAME, itemList.getNeatsongname());
            jsonObject.put(PLAYABLE, itemList.getPlayable());
            jsonObject.put(SINGER_NAMES, itemList.getSingernames());
            jsonObject.put(SOURCE, "tme");
            jsonObject.put(VIP_SONG, itemList.getVipsong());
            jsonObject.put(ALBUM_IMG, itemList.getAlbum_img());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds PlayListSong objects from arrays in the shape the builders write. A null array
     * gives null, and an empty one gives an empty list. Each index yields exactly one entry even
     * when reading it fails, so the list length equals the array length.
     */
    public static List<PlayListSong> jsonArray2List(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<PlayListSong> playListSongs = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // These are the values kept for any field not read before a JSONException: empty
            // strings, and -1 for playable.
            String itemid = "";
            String songname = "";
            String neatsongname = "";
            int playable = -1;
            String singernames = "";
            String source = "";
            String vipsong = "";
            String album_img = "";

            try {
                // Fields are read in a fixed order. The first JSONException, such as one from a
                // missing key, stops reading, so earlier fields keep their parsed values and later
                // ones keep the defaults.
                JSONObject tempObject = (JSONObject) jsonArray.get(i);
                //itemid
                itemid = (String) tempObject.get(ITEMID);
                //songname
                songname = (String) tempObject.get(SONGNAME);
                //neatsongname
                Object neatsongnameObject = tempObject.get(NEAT_SONGNAME);
                // Any type other than a string or an array, a number for example, leaves
                // neatsongname empty.
                if (neatsongnameObject instanceof String) {
                    neatsongname = (String) tempObject.get(NEAT_SONGNAME);
                } else if (neatsongnameObject instanceof JSONArray) {
                    JSONArray neatsongnameJA = (JSONArray) neatsongnameObject;
                    for (int j = 0; j < neatsongnameJA.length(); j++) {
                        // Parts are joined in order, separated by single spaces. So ["a","b"]
                        // gives "a b".
                        neatsongname = neatsongname + (j > 0 ? " " : "") + neatsongnameJA.get(j);
                    }
                } else {
                    neatsongname = "";
                }
                //singernames
                Object singernAmesObject = tempObject.get(SINGER_NAMES);
                // Follows the same rules as neatsongname, so ["A","B"] gives "A B".
                if (singernAmesObject instanceof String) {
                    singernames = (String) tempObject.get(SINGER_NAMES);
                } else if (singernAmesObject instanceof JSONArray) {
                    JSONArray singernAmesJA = (JSONArray) singernAmesObject;
                    for (int j = 0; j < singernAmesJA.length(); j++) {
                        singernames = singernames + (j > 0 ? " " : "") + singernAmesJA.get(j);
                    }
                } else {
                    singernames = "";
                }

                //playable
                playable = (int) tempObject.get(PLAYABLE);
                //source
                source = (String) tempObject.get(SOURCE);
                //vipsong
                vipsong = "" + tempObject.get(VIP_SONG);
                //album_img
                album_img = (String) tempObject.get(ALBUM_IMG);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The entry is built and added after the try block whether or not reading succeeded.
            PlayListSong playListSong = new PlayListSong();
            playListSong.setItemid(itemid);
            playListSong.setSongname(songname);
            playListSong.setNeatsongname(neatsongname);
            playListSong.setPlayable(playable);
            playListSong.setSingernames(singernames);
            playListSong.setSource(source);
            playListSong.setVipsong(vipsong);
            playListSong.setAlbum_img(album_img);

            playListSongs.add(playListSong);
        }


        return playListSongs;
    }

    /**
     * Parses exactly like jsonArray2List but builds PlaySongMenu entries, so keep the two in step
     * when keys or defaults change.
     */
    public static List<PlaySongMenu> jsonArray2PlaySongMenuList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<PlaySongMenu> playListSongs = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String itemid = "";
            String songname = "";
            String neatsongname = "";
            int playable = -1;
            String singernames = "";
            String source = "";
            String vipsong = "";
            String album_img = "";

            try {
                JSONObject tempObject = (JSONObject) jsonArray.get(i);
                //itemid
                itemid = (String) tempObject.get(ITEMID);
                //songname
                songname = (String) tempObject.get(SONGNAME);
                //neatsongname
                Object neatsongnameObject = tempObject.get(NEAT_SONGNAME);
                if (neatsongnameObject instanceof String) {
                    neatsongname = (String) tempObject.get(NEAT_SONGNAME);
                } else if (neatsongnameObject instanceof JSONArray) {
                    JSONArray neatsongnameJA = (JSONArray) neatsongnameObject;
                    for (int j = 0; j < neatsongnameJA.length(); j++) {
                        neatsongname = neatsongname + (j > 0 ? " " : "") + neatsongnameJA.get(j);
                    }
                } else {
                    neatsongname = "";
                }
                //singernames
                Object singernAmesObject = tempObject.get(SINGER_NAMES);
                if (singernAmesObject instanceof String) {
                    singernames = (String) tempObject.get(SINGER_NAMES);
                } else if (singernAmesObject instanceof JSONArray) {
                    JSONArray singernAmesJA = (JSONArray) singernAmesObject;
                    for (int j = 0; j < singernAmesJA.length(); j++) {
                        singernames = singernames + (j > 0 ? " " : "") + singernAmesJA.get(j);
                    }
                } else {
                    singernames = "";
                }

                //playable
                playable = (int) tempObject.get(PLAYABLE);
                //source
                source = (String) tempObject.get(SOURCE);
                //vipsong
                vipsong = "" + tempObject.get(VIP_SONG);
                //album_img
                album_img = (String) tempObject.get(ALBUM_IMG);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            PlaySongMenu playListSong = new PlaySongMenu();
            playListSong.setItemid(itemid);
            playListSong.setSongname(songname);
            playListSong.setNeatsongname(neatsongname);
            playListSong.setPlayable(playable);
            playListSong.setSingernames(singernames);
            playListSong.setSource(source);
            playListSong.setVipsong(vipsong);
            playListSong.setAlbum_img(album_img);

            playListSongs.add(playListSong);
        }


        return playListSongs;
    }
}
