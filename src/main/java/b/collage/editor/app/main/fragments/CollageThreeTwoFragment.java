package b.collage.editor.app.main.fragments;

import app.collage.fragment.CollageFragment21;

/** Tree layout 3_2: CollageFragment21 as it is (layout collage_3_2). */
public class CollageThreeTwoFragment extends CollageFragment21 {
}
