/*
 * Builds the design list screen: it lists the sub-folders of the current style's theme folder,
 * shows the chosen face above a two-column grid of their icons, and turns a tap into a
 * DownloadActivity launch. The folder scan runs once in onCreate and fills themes before the
 * adapter is set. The grid's adapter and its click listener both index into that list, so a grid
 * position and a themes index always name the same theme. Sizes come from the shorter side of the
 * display.
 */
package priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import priteria.addface.invideo.priteria.addface.invideo.priteria.addface.invideo.facechangervideo.splash_exit.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.StoragePaths;

/**
 * The design list: the chosen face (AppState.facePath) over a cell for each design of the current
 * style, a theme folder of StoragePaths.getFolder("style" + AppState.styleId) shown by its
 * icon_theme.jpg. A design opens DownloadActivity on its video and icon.
 */
public class ListDesignFaceActivity extends BaseActivity {
    /**
     * Sorted names of the theme sub-folders, filled only in onCreate; the adapter and the click
     * listener read it by position.
     */
    ArrayList<String> themes = new ArrayList<>();
    GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_met1);
        MyApplication.loadBanner(this, findViewById(R.id.adMobView));
        AppState.screenTrail += ">ListDesign";
        ((TextView) findViewById(R.id.title)).setText("Select Design");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Shorter display side, so sizes hold in either orientation: on 1080x1920 it is 1080, the
        // face strip is 360 px tall and each cell 540x540.
        final int width = Math.min(getWindowManager().getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight());

        final String styleFolder = StoragePaths.getFolder("style" + AppState.styleId);
        // File.list returns null when the folder is missing or unreadable; themes then stays empty
        // and the grid shows nothing.
        String[] names = new File(styleFolder).list();
        if (names != null) {
            // File.list gives no set order, so sorting keeps positions stable; the sort is by
            // string, so "theme10" comes before "theme2".
            Arrays.sort(names);
            for (String name : names) {
                // Plain files in the style folder are skipped; only folders become designs.
                if (new File(styleFolder, name).isDirectory()) {
                    themes.add(name);
                }
            }
        }

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        ((FrameLayout) findViewById(R.id.main_content)).addView(column);
        ImageView face = new ImageView(this);
        face.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 3));
        ImageLoader.with(this).load(AppState.facePath).into(face);
        column.addView(face);

        gridView = new GridView(this);
        gridView.setNumColumns(2);
        column.addView(gridView);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return themes.size();
            }

            @Override
            public Object getItem(int position) {
                return themes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new view is built on every call; convertView is not reused.
                ImageView icon = new ImageView(ListDesignFaceActivity.this);
                icon.setLayoutParams(new AbsListView.LayoutParams(width / 2, width / 2));
                icon.setPadding(8, 8, 8, 8);
                ImageLoader.with(ListDesignFaceActivity.this)
                        .load(styleFolder + "/" + themes.get(position) + "/icon_theme.jpg").into(icon);
                return icon;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String theme = themes.get(position);
                Intent intent = new Intent(ListDesignFaceActivity.this, DownloadActivity.class);
                // The server string is joined straight to "style" with no slash added, so it needs
                // its own trailing slash; styleId 1 and theme "theme1" give
                // "<server>style1/theme1.mp4".
                intent.putExtra("linkvideo", getString(R.string.video_server) + "style" + AppState.styleId + "/" + theme + ".mp4");
                // A path relative to the style folder, the shape that StoragePaths.getIconUrl
                // places beside a video link.
                intent.putExtra("linkicon", theme + "/icon_theme.jpg");
                startActivity(intent);
            }
        });
    }
}
