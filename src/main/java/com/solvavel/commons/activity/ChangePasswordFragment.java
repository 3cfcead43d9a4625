package com.solvavel.commons.activity;

import androidx.fragment.app.Fragment;

public class ChangePasswordFragment extends Fragment {
}
