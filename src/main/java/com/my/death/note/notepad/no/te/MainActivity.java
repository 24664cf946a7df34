package com.my.death.note.notepad.no.te;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that PersoActivity's back press starts.
 */
public class MainActivity extends AppCompatActivity {
}
