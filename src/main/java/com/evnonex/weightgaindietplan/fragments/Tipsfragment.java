/*
 * Fragment that shows one tip: it reads a position from its arguments, then fills a heading with
 * the matching serial number and a body with the matching string from the tips array resource.
 */
package com.evnonex.weightgaindietplan.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonex.weightgaindietplan.R;

public class Tipsfragment extends Fragment {
    TextView serialNoText, descriptionText;
    int position;
    String tipTexts[];
    /**
     * Indexed by position, so only positions 0 to 9 work here; for example, position 3 shows "Tip
     * 4".
     */
    int serialNumbers[] = {1,2,3,4,5,6,7,8,9,10};
    public Tipsfragment() {
    }
    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tipsfragment,container,false);
        serialNoText = view.findViewById(R.id.tipsserialno);
        descriptionText = view.findViewById(R.id.tipsdescription);
        // The position must also be below the length of this array, or the lookup below throws.
        tipTexts = getActivity().getResources().getStringArray(R.array.tips);
        Bundle bundle = getArguments();
        // With no arguments, position keeps its default of 0, so the first tip is shown.
        if(bundle != null)
        {
            position = bundle.getInt("pos");
        }

        serialNoText.setText("Tip " + serialNumbers[position]);
        descriptionText.setText(tipTexts[position]);
        return view;
    }
}
