/*
 * Hosts the main screen. After applying the serif font and inflating the layout, it binds the
 * bottom navigation view to the controller of the navigation host fragment, so tapping a menu item
 * swaps the destination shown in that host.
 */
package solvarel.fabina.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import solvarel.fabina.app.extras.Constants;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.changeSerifFont(this);
        setContentView(R.layout.activity_app);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_app);
        NavigationUI.setupWithNavController(navView, navController);
    }
}
