/*
 * Robolectric tests of the title detail screen: the header fields, the genre, related and episode
 * lists and where a tap on each one leads, sections hidden when the page has none, closing the
 * screen during its load, and the favourite toggle. The favourite tests check the toggle both in
 * DbManager and in the Favoritos tab of the main screen. open starts AnimeActivity with the slug
 * and title extras that adapters send and waits for anime_root to become visible, which happens
 * once the page has loaded.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import solvarel.fabina.app.extras.DbManager;
import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.EpisodeActivity;
import solvarel.fabina.app.ui.ListActivity;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimeActivityTest {

    @Before
    public void launch() {
        // Every test runs after an empty-config launch, so the detail pages come from the site
        // that launch sets up.
        Launch.launch("");
    }

    /** Opens the detail screen as the adapters do and waits for its content. */
    static AnimeActivity open(String slug) {
        AnimeActivity anime = Launch.open(AnimeActivity.class,
                new Intent().putExtra("slug", slug).putExtra("title", slug));
        // anime_root stays hidden until the page has loaded, so this wait is what makes the text
        // reads below see real content.
        Launch.waitUntil(() -> anime.findViewById(R.id.anime_root).getVisibility() == View.VISIBLE);
        return anime;
    }

    private static String text(AnimeActivity anime, int id) {
        return ((TextView) anime.findViewById(id)).getText().toString();
    }

    private static Intent tapIn(AnimeActivity anime, int list, int position) {
        Launch.tap(anime.findViewById(list), position);
        return shadowOf(anime).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheTitleAndOpensItsLists() {
        AnimeActivity anime = open("luna-de-acero");

        assertEquals("Luna de Acero", text(anime, R.id.anime_title));
        // The title extra was the slug "luna-de-acero", so the toolbar title must come from the
        // loaded page, not from the extra.
        assertEquals("Luna de Acero", anime.getSupportActionBar().getTitle().toString());
        assertEquals("Steel Moon", text(anime, R.id.anime_sub_title));
        assertEquals("En emision", text(anime, R.id.anime_status));
        assertEquals("Anime", text(anime, R.id.anime_type));
        assertEquals("Una piloto novata defiende la última colonia lunar.", text(anime, R.id.anime_story));
        assertEquals(Arrays.asList("Acción", "Ciencia Ficción"),
                Launch.texts(anime.findViewById(R.id.genres_recyclerView), R.id.genre_title));
        assertEquals(List.of("Luna de Acero OVA"),
                Launch.texts(anime.findViewById(R.id.related_recyclerView), R.id.related_title));
        // Episodes are listed newest first, so position 0 is episode 3.
        assertEquals(Arrays.asList("Episodio 3", "Episodio 2", "Episodio 1"),
                Launch.texts(anime.findViewById(R.id.episodes_recyclerView), R.id.episodes_ep_number));

        Intent genre = tapIn(anime, R.id.genres_recyclerView, 0);
        // The genre tap sends the slug without its accent ("accion") while the title extra keeps
        // the accented name.
        Launch.assertOpens(ListActivity.class, "accion", genre);
        assertEquals("Acción", genre.getStringExtra("title"));

        Launch.assertOpens(EpisodeActivity.class, "/luna-de-acero-3", tapIn(anime, R.id.episodes_recyclerView, 0));
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero-ova", tapIn(anime, R.id.related_recyclerView, 0));
        // Opening another detail from a related title finishes this one, and that is what this
        // checks after the three taps.
        assertTrue(anime.isFinishing());
    }

    @Test
    public void closingTheDetailWhileItLoadsLeavesItAlone() {
        // Only the slug extra is given, and the activity is set up and destroyed before its load
        // can finish.
        Robolectric.buildActivity(AnimeActivity.class, new Intent().putExtra("slug", "luna-de-acero"))
                .setup().pause().stop().destroy();
        // Loads run one after another, so once the next detail shows, the closed one's is over.
        open("el-ultimo-faro");
    }

    @Test
    public void missingSectionsStayHidden() {
        AnimeActivity noEpisodes = open("jardin-de-sombras");
        // jardin-de-sombras has no episodes, so only that list hides and the related list still
        // shows.
        assertEquals(View.GONE, noEpisodes.findViewById(R.id.episodes_recyclerView).getVisibility());
        assertEquals(View.VISIBLE, noEpisodes.findViewById(R.id.related_recyclerView).getVisibility());

        AnimeActivity noRelated = open("cocina-del-bosque");
        // cocina-del-bosque is the reverse case: no related titles, episodes shown.
        assertEquals(View.GONE, noRelated.findViewById(R.id.related_recyclerView).getVisibility());
        assertEquals(View.VISIBLE, noRelated.findViewById(R.id.episodes_recyclerView).getVisibility());
    }

    @Test
    public void favouriteToggleSavesAndRemovesTheTitle() {
        // The main screen is switched to the favourites tab first so its list can be checked after
        // the toggle.
        ActivityController<AppActivity> main = Robolectric.buildActivity(AppActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_favoritos);
        AnimeActivity anime = open("el-ultimo-faro");
        DbManager db = new DbManager(anime);
        Toolbar toolbar = anime.findViewById(R.id.anime_toolbar);
        MenuItem favorite = toolbar.getMenu().findItem(R.id.favorite);
        assertTrue(favorite.isVisible());
        // Before any toggle the icon is built from unsaved_icon, which shows that el-ultimo-faro
        // starts out unsaved.
        assertEquals(R.drawable.unsaved_icon, shadowOf(favorite.getIcon()).getCreatedFromResId());

        // performIdentifierAction sends the item click the same way a tap on the toolbar menu
        // would.
        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        assertTrue(db.isSaved("el-ultimo-faro"));
        assertEquals(R.drawable.saved_icon, shadowOf(favorite.getIcon()).getCreatedFromResId());
        // Favourites are read again only when the main screen resumes, so a pause and resume is
        // needed to see the new row.
        main.pause().resume();
        RecyclerView favoritos = main.get().findViewById(R.id.favoritos_recyclerView);
        Launch.waitUntil(() -> favoritos.getChildCount() == 1);
        assertEquals(List.of("El Último Faro"), Launch.texts(favoritos, R.id.directo_title));

        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        assertFalse(db.isSaved("el-ultimo-faro"));
        assertEquals(R.drawable.unsaved_icon, shadowOf(favorite.getIcon()).getCreatedFromResId());
        main.pause().resume();
        // With no saved rows the list hides and favoritos_msg takes its place.
        Launch.waitUntil(() -> favoritos.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.favoritos_msg).getVisibility());
        db.close();
    }

    @Test
    public void unSaveRemovesEveryCopyOfTheSlug() {
        DbManager db = new DbManager(RuntimeEnvironment.getApplication());
        assertTrue(db.SaveIt("academia-trueno", "Academia Trueno", "", "Anime"));
        // A second SaveIt of the same slug also returns true, so the table can hold duplicate
        // rows.
        assertTrue(db.SaveIt("academia-trueno", "Academia Trueno", "", "Anime"));

        // One UnSave deletes every row with the slug, and a second call returns false because
        // nothing matches.
        assertTrue(db.UnSave("academia-trueno"));
        assertFalse(db.isSaved("academia-trueno"));
        assertFalse(db.UnSave("academia-trueno"));
        db.close();
    }
}
