/*
 * Checks that UiLoader turns an XML layout into a scene2d actor tree, with named actors of the
 * right widget types, sizes, parents, text and colours. It also checks that the layout's templates
 * and actions are registered with UiTemplates and UiActions and built afresh on each call, and
 * that unknown names fail with a message naming them. The layout is written once, then loaded in
 * setUp, and the tests share that one tree.
 */
package com.lorrolix.common.uiediter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lorrolix.common.GdxTestSupport;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.utils.AssetLoader;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class UiLoaderTest {
    /**
     * Built once in setUp and only read by the tests, so their order does not matter.
     */
    private static Group root;

    @BeforeClass
    public static void setUp() throws Exception {
        GdxTestSupport.init();
        // The atlas and fonts must be loaded before UiLoader.load, because the layout looks up the
        // "menu/..." regions and the "size32" font while it builds.
        AssetLoader.getInstance().loadAtlas(GdxTestSupport.dir + "/image/menu");
        AssetLoader.getInstance().loadFonts(GdxTestSupport.dir + "/fnt/");
        // Loading this layout also registers the "row" template and the "pulse" action that the
        // later tests create by name.
        root = UiLoader.load(write("layout.xml", "<layout width=\"720\" height=\"1280\">"
                + "<group name=\"panel\" x=\"10\" y=\"20\" width=\"300\" height=\"200\">"
                + "<image name=\"icon\" region=\"menu/up\"/>"
                + "<label name=\"title\" font=\"size32\" text=\"Hi\" color=\"255,0,0,1\"/></group>"
                + "<button name=\"play\" up=\"menu/up\" down=\"menu/down\" font=\"size32\" text=\"Play\"/>"
                + "<imagebutton name=\"booster\" up=\"menu/up\" image=\"menu/down\"/>"
                + "<imagelabelbutton name=\"buy\" up=\"menu/up\" font=\"size32\" text=\"Buy\"/>"
                + "<template name=\"row\" width=\"100\" height=\"40\"><label name=\"num\" font=\"size32\" text=\"0\"/></template>"
                + "<action name=\"pulse\"><sequence><scaleTo x=\"2\" y=\"2\" duration=\"1\"/>"
                + "<moveBy x=\"8\" y=\"0\" duration=\"1\" interpolation=\"pow2Out\"/></sequence></action></layout>"));
    }

    /**
     * Writes over any earlier file of that name (append is false) and returns the path that
     * UiLoader.load reads.
     */
    private static String write(String name, String xml) {
        String path = GdxTestSupport.dir + "/ui/" + name;
        Gdx.files.local(path).writeString(xml, false);
        return path;
    }

    @Test
    public void layoutBuildsNamedActorsOfTheirTypes() {
        assertEquals(720, root.getWidth(), 0);
        assertEquals(1280, root.getHeight(), 0);
        // The four children are panel, play, booster and buy; the template and action elements add
        // no actor to the tree.
        assertEquals("templates and actions are not children", 4, root.getChildren().size);
        Group panel = root.findActor("panel");
        assertEquals(10, panel.getX(), 0);
        assertEquals(300, panel.getWidth(), 0);
        Image icon = root.findActor("icon");
        assertSame(panel, icon.getParent());
        // With no width or height given, the image takes the 4x3 size that the test atlas gives
        // "menu/up".
        assertEquals("an image takes its region's size", 4, icon.getWidth(), 0);
        assertEquals(3, icon.getHeight(), 0);
        Label title = root.findActor("title");
        assertEquals("Hi", title.getText().toString());
        // The attribute "255,0,0,1" is expected to give a font colour equal to Color.RED.
        assertEquals(Color.RED, title.getStyle().fontColor);
        assertEquals("Play", ((TextButton) root.findActor("play")).getText().toString());
        ImageButton booster = root.findActor("booster");
        // A second load of the same file must give its image button a different style object, so a
        // style change in one tree does not show in the other.
        assertNotSame(booster.getStyle(), ((ImageButton) UiLoader.load(GdxTestSupport.dir + "/ui/layout.xml").findActor("booster")).getStyle());
        assertTrue(root.findActor("buy") instanceof ImageLabelButton);
    }

    @Test
    public void templateGivesFreshActorsEachCall() {
        Group first = (Group) UiTemplates.createActor("row");
        Group second = (Group) UiTemplates.createActor("row");
        assertNotSame(first, second);
        assertEquals(100, first.getWidth(), 0);
        ((Label) first.findActor("num")).setText("7");
        assertEquals("0", ((Label) second.findActor("num")).getText().toString());
    }

    @Test
    public void actionBuildsAndRuns() {
        Action pulse = UiActions.createAction("pulse");
        // Each call must give a new Action, since one action instance holds its progress for the
        // actor it runs on.
        assertNotSame(pulse, UiActions.createAction("pulse"));
        Actor actor = new Actor();
        actor.addAction(pulse);
        // One second ends the first 1-second step, so the scale reaches 2; the next second runs
        // the moveBy to its full 8, whatever its interpolation.
        actor.act(1);
        assertEquals(2, actor.getScaleX(), 0.001);
        actor.act(1);
        assertEquals(8, actor.getX(), 0.001);
    }

    @Test
    public void unknownNamesAndMissingRegionsAreReported() {
        assertThrowsNaming("nosuchTemplate", () -> UiTemplates.createActor("nosuchTemplate"));
        assertThrowsNaming("nosuchAction", () -> UiActions.createAction("nosuchAction"));
        String path = write("missing.xml", "<layout width=\"1\" height=\"1\"><image region=\"menu/nope\"/></layout>");
        assertThrowsNaming("menu/nope", () -> UiLoader.load(path));
    }

    /**
     * fail throws an AssertionError, which is not a RuntimeException, so a call that throws
     * nothing is not caught here and the test fails.
     */
    private static void assertThrowsNaming(String name, Runnable call) {
        try {
            call.run();
            fail("no error for " + name);
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(name));
        }
    }
}
