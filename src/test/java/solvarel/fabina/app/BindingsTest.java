/*
 * Checks that each view binding class inflates its layout and that one field of each binding is
 * the view with the matching id. All layouts use the inflater of a created AppCompatActivity, so
 * AppCompat views in them inflate inside an AppCompat activity. A layout that loses the id, or a
 * binding field that maps to another view, fails the matching assertion.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.databinding.ActivityAfterIntroBinding;
import solvarel.fabina.app.databinding.ActivityAnimeBinding;
import solvarel.fabina.app.databinding.ActivityAppBinding;
import solvarel.fabina.app.databinding.ActivityEpisodeBinding;
import solvarel.fabina.app.databinding.ActivityIntroBinding;
import solvarel.fabina.app.databinding.ActivityListBinding;
import solvarel.fabina.app.databinding.ActivityPlactivityBinding;
import solvarel.fabina.app.databinding.BuscarFragBinding;
import solvarel.fabina.app.databinding.BuscarItemBinding;
import solvarel.fabina.app.databinding.DirectoItemBinding;
import solvarel.fabina.app.databinding.EpisodeItemBinding;
import solvarel.fabina.app.databinding.FavoritosFragBinding;
import solvarel.fabina.app.databinding.GenreItemBinding;
import solvarel.fabina.app.databinding.HostItemBinding;
import solvarel.fabina.app.databinding.RelatedItemBinding;
import solvarel.fabina.app.databinding.UltimosFragBinding;
import solvarel.fabina.app.databinding.UltimosItemBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // The launch runs first so the app is in its launched state before the layouts inflate.
        Launch.launch("");
        // create() is enough here: the inflater is needed, not a visible activity.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).create().get().getLayoutInflater();

        assertEquals(R.id.after_btn, ActivityAfterIntroBinding.inflate(inflater).afterBtn.getId());
        assertEquals(R.id.related_recyclerView, ActivityAnimeBinding.inflate(inflater).relatedRecyclerView.getId());
        ActivityAppBinding app = ActivityAppBinding.inflate(inflater);
        // In view binding a field equals the root only when the root view itself has that id, so
        // container must be the id of activity_app's top view.
        assertSame(app.getRoot(), app.container);
        // navView must be the bottom navigation view, which the tab tests select items on.
        assertEquals(R.id.nav_view, app.navView.getId());
        assertEquals(R.id.hosts_recyclerView, ActivityEpisodeBinding.inflate(inflater).hostsRecyclerView.getId());
        assertEquals(R.id.intro_msg, ActivityIntroBinding.inflate(inflater).introMsg.getId());
        assertEquals(R.id.list_toolbar, ActivityListBinding.inflate(inflater).listToolbar.getId());
        assertEquals(R.id.pl_webView, ActivityPlactivityBinding.inflate(inflater).plWebView.getId());
        assertEquals(R.id.buscar_txt, BuscarFragBinding.inflate(inflater).buscarTxt.getId());
        assertEquals(R.id.buscar_title, BuscarItemBinding.inflate(inflater).buscarTitle.getId());
        assertEquals(R.id.directo_type, DirectoItemBinding.inflate(inflater).directoType.getId());
        assertEquals(R.id.episodes_title, EpisodeItemBinding.inflate(inflater).episodesTitle.getId());
        assertEquals(R.id.favoritos_recyclerView, FavoritosFragBinding.inflate(inflater).favoritosRecyclerView.getId());
        assertEquals(R.id.genre_title, GenreItemBinding.inflate(inflater).genreTitle.getId());
        assertEquals(R.id.host_ver, HostItemBinding.inflate(inflater).hostVer.getId());
        assertEquals(R.id.related_title, RelatedItemBinding.inflate(inflater).relatedTitle.getId());
        assertEquals(R.id.ulti_recyclerView, UltimosFragBinding.inflate(inflater).ultiRecyclerView.getId());
        assertEquals(R.id.ultimos_poster, UltimosItemBinding.inflate(inflater).ultimosPoster.getId());
    }
}
