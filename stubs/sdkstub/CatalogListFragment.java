// Helper shared by the content SDK stand-ins in stubs/ (no SDK class): a plain list page of catalogue dramas.
package sdkstub;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CatalogListFragment extends Fragment {
    public interface OnPick {
        void picked(DramaCatalog.Entry entry);
    }

    private List<DramaCatalog.Entry> entries = new ArrayList<>();
    private OnPick onPick;

    public CatalogListFragment() {
    }

    public static CatalogListFragment create(List<DramaCatalog.Entry> entries, OnPick onPick) {
        CatalogListFragment fragment = new CatalogListFragment();
        fragment.entries = entries;
        fragment.onPick = onPick;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (final DramaCatalog.Entry e : entries) {
            TextView row = new TextView(inflater.getContext());
            row.setText(e.title + " · " + e.total + " episodes");
            row.setTextColor(Color.WHITE);
            row.setPadding(32, 48, 32, 48);
            try {
                row.setBackgroundColor(Color.parseColor(e.cover));
            } catch (RuntimeException ex) {
                row.setBackgroundColor(Color.DKGRAY);
            }
            row.setOnClickListener(v -> {
                if (onPick != null) onPick.picked(e);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }
}
