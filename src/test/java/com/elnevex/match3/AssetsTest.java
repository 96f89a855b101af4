/*
 * Starts a headless libGDX with a stub GL so the game's UI and atlas code can run without a
 * window, then checks asset files against the names the code depends on. The first test loads the
 * shared UI files, builds every listed layout and template, checks each named actor's type and
 * then loads the animations. The second test gathers every atlas region that the UI XML, the enums
 * and the animation frames refer to, and checks that each exists in the atlas whose file name
 * matches the path's prefix.
 */
package com.elnevex.match3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.XmlReader;
import com.elnevex.match3.core.enums.BoosterType;
import com.elnevex.match3.core.enums.ElementType;
import com.elnevex.match3.core.enums.TileType;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;
import com.lorrolix.common.uiediter.UiLoader;
import com.lorrolix.common.uiediter.UiTemplates;
import com.lorrolix.common.utils.AnimationUtils;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The layouts, templates, animations and atlases in src/main/assets hold what the game's code looks up.
 * Runs with the assets' folders in the working directory (target/test-run).
 */
public class AssetsTest {
	/** Layout file, then "name type" pairs its callers look up: G Group, I Image, L Label, B Button,
	 *  IB ImageButton, ILB ImageLabelButton, A any Actor. */
	static final String[][] LAYOUTS = {
		{"ui/screen/loading.xml", "loadingGroup G gameName I iconsGroup G"},
		{"ui/screen/menu.xml", "connect B play B share A rate A menu A particleGroup G settingGroup G loading I gameName I objA I objB I iconsGroup G"},
		{"ui/screen/level.xml", "levelGroup G buttonGroup G menu A leaderboard A shop A messageGroup G settingGroup G"},
		{"ui/screen/leaderboard.xml", "group G menu A close A loadingMore A loading I"},
		{"ui/screen/latestchat.xml", "group G close A loading I"},
		{"ui/screen/game.xml", "menu A grayBg A particleGroup G settingGroup G gameGroup G"},
		{"ui/component/success_dialog.xml", "levelLabel L next A close A coin A myCoins L myScore L grayBg A stars G starOn1 I starOn2 I starOn3 I starOff1 I starOff2 I starOff3 I"},
		{"ui/component/failure_dialog.xml", "retry A close A levelLabel L grayBg A targetDescGroup G"},
		{"ui/component/buy_booster.xml", "contentGroup G grayBg A close A"},
		{"ui/component/buy_booster_item.xml", "titleLabel L descLabel L numLabel L bigImg I smallImg I incr A decr A close A coin A grayBg A buy ILB dialogBg A"},
		{"ui/component/buy_heart.xml", "titleLabel L descLabel L numLabel L bigImg I smallImg I incr A decr A close A coin A grayBg A buy ILB dialogBg A"},
		{"ui/component/profile_dialog.xml", "close A share A loginWithFacebook A head I myName L passLevelsLabel L myScoreLabel L myRankLabel L hasLogin G notLogin G"},
	};

	/**
	 * Template names passed to UiTemplates.createActor, each with lookups in the same name-type
	 * code as LAYOUTS; the built template must also have a positive width and height.
	 */
	static final String[][] TEMPLATES = {
		{"menuSettingGroup", "soundOn B soundOff B musicOn B musicOff B exit B bg A"},
		{"levelSettingGroup", "soundOn B soundOff B musicOn B musicOff B exit B bg A profile B"},
		{"latestChatLine", "headImg I nameGroup G msgGroup G timeLabel L"},
		{"leaderboardLine", "crownImg I rowBg I headImg I rankLabel L scoreLabel L levelLabel L nameGroup G"},
		{"topPanel", "starGroup G targetsGroup G numGroup G numLabel L descLabel L scoreLabel L"},
		{"targetItem", "img I numLabel L ok I"},
		{"progressTargetItem", "img I numLabel L ok I progressGroup G"},
		{"targetDescItem", "img I numLabel L yes A no A"},
		{"boosterItem", "boosterSelected I boosterImg IB numLabel L numBg I boosterLocked A boosterAdd I"},
		{"buyBoosterLine", "boosterImg I lockedGroup G unlockedGroup G nameLabel L descLabel L priceLabel L levelLabel L buy A"},
		{"propBar", "propGroup G"},
		{"buyCoinLine", "img I coinsLabel L buy ILB popular A"},
		{"simpleDialog", "titleLabel L descLabel L ok A close A"},
		{"rateDialog", "rate A close A"},
		{"recommendDialog", "download A imageGroup G close A"},
		{"quitDialog", "image I ok A more A cancel A close A"},
		{"levelStartDialog", "grayBg A titleLabel L targetsGroup G play B close B"},
		{"noMovesDialog", "titleLabel L targetsGroup G boosterImg I numLabel L continue B giveUp B grayBg A"},
		{"topBar", "life I livesLabel L coinsLabel L coin I addLives B"},
		{"coinShopDialog", "grayBg A contentGroup G close B"},
	};

	/**
	 * These are loaded in this order before any layout or template, so whatever they register is
	 * present when the rest are built.
	 */
	static final String[] COMMON = {"ui/common/common_ui.xml", "ui/common/common_ui_2.xml",
			"ui/common/common_ui_3.xml", "ui/common/component.xml"};

	@BeforeClass
	public static void startGdx() {
		// HeadlessApplication provides Gdx.app and Gdx.files; the GL stub is assigned after it.
		new HeadlessApplication(new ApplicationAdapter() {});
		// Textures load through a GL that does nothing and answers zero (one for generated ids).
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class},
				(proxy, method, args) -> {
					// A proxy must return a boxed value for a primitive return type, hence the
					// int, boolean and float cases; null serves void methods and object returns.
					Class<?> type = method.getReturnType();
					if (type == int.class) return 1;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return null;
				});
	}

	@Test
	public void layoutsAndTemplatesHoldWhatTheirCallersLookUp() {
		// The common files go first, then each layout's lookups are asserted against the group
		// that UiLoader.load returns.
		for (String file : COMMON) {
			UiLoader.load(file);
		}
		for (String[] layout : LAYOUTS) {
			check(layout[0], UiLoader.load(layout[0]), layout[1]);
		}
		for (String[] template : TEMPLATES) {
			Group group = (Group) UiTemplates.createActor(template[0]);
			assertTrue(template[0] + " has a size", group.getWidth() > 0 && group.getHeight() > 0);
			check(template[0], group, template[1]);
		}
		AnimationUtils.loadAnimations("animation/animations.xml");
		// Since Java 8, split("") yields the six strings A to F with no leading empty string, so
		// the names run from dynamicEleAnimationA to animationEleF.
		for (String code : "ABCDEF".split("")) {
			assertNotNull(AnimationUtils.getAnimation("dynamicEleAnimation" + code));
			assertNotNull(AnimationUtils.getAnimation("animationEle" + code));
		}
	}

	private static void check(String where, Group root, String lookups) {
		// Tokens are read in pairs: e.g. "connect B" finds the actor named connect anywhere under
		// root and requires a Button.
		String[] parts = lookups.split(" ");
		Map<String, Class<?>> types = new HashMap<String, Class<?>>();
		types.put("G", Group.class);
		types.put("I", Image.class);
		types.put("L", Label.class);
		types.put("B", Button.class);
		types.put("IB", ImageButton.class);
		types.put("ILB", ImageLabelButton.class);
		// "A" maps to Actor, so any actor passes; the test uses isInstance, so a subclass such as
		// ImageButton also passes for B.
		types.put("A", Actor.class);
		for (int i = 0; i < parts.length; i += 2) {
			Actor actor = root.findActor(parts[i]);
			// Messages name the file or template and the lookup, e.g. "ui/screen/menu.xml lacks
			// play".
			assertNotNull(where + " lacks " + parts[i], actor);
			assertTrue(where + ": " + parts[i] + " is a " + actor.getClass().getSimpleName(),
					types.get(parts[i + 1]).isInstance(actor));
		}
	}

	@Test
	public void everyRegionNamedByALayoutAnAnimationOrAnEnumIsInItsAtlas() {
		// Maps each atlas's file name without extension to the set of region names it lists.
		Map<String, Set<String>> atlases = new HashMap<String, Set<String>>();
		for (FileHandle file : Gdx.files.internal("image").list(".atlas")) {
			Set<String> names = new HashSet<String>();
			// TextureAtlasData parses the atlas description only; no texture is created.
			for (TextureAtlasData.Region region : new TextureAtlasData(file, file.parent(), false).getRegions()) {
				names.add(region.name);
			}
			atlases.put(file.nameWithoutExtension(), names);
		}
		Set<String> paths = new HashSet<String>();
		// Each entry under ui is listed as a folder, and only the .xml files directly inside each
		// are scanned.
		for (FileHandle dir : Gdx.files.internal("ui").list()) {
			for (FileHandle file : dir.list(".xml")) {
				collect(new XmlReader().parse(file), paths);
			}
		}
		// Guards against a scan that found almost nothing, which would let the region check pass
		// with too little to check.
		assertTrue(paths.size() > 30);
		// Images the enums name: each element, its "2" variant for the six normal ones, tiles, boosters.
		for (ElementType type : ElementType.values()) {
			paths.add(type.getImageName());
			if (type.ordinal() < 6) {
				paths.add(type.getImageName() + "2");
			}
		}
		for (TileType type : TileType.values()) {
			paths.add(type.getImageName());
		}
		for (BoosterType type : BoosterType.values()) {
			paths.add(type.getImage());
		}
		for (XmlReader.Element animation : new XmlReader().parse(Gdx.files.internal("animation/animations.xml"))
				.getChildrenByName("animation")) {
			// The frames attribute is a comma-separated list of region paths, and each becomes its
			// own entry.
			for (String frame : animation.getAttribute("frames").split(",")) {
				paths.add(frame);
			}
		}
		for (String path : paths) {
			// Each path is split into atlas and region at its first slash: e.g. common/btn_ok is
			// looked up as btn_ok in the set for common.atlas. A path with no slash makes
			// substring throw instead of failing the assertion.
			Set<String> regions = atlases.get(path.substring(0, path.indexOf('/')));
			assertTrue("missing region " + path, regions != null && regions.contains(path.substring(path.indexOf('/') + 1)));
		}
	}

	/**
	 * Walks the whole element tree depth-first, collecting the values of five attributes that name
	 * regions; the set keeps a repeated path only once.
	 */
	private static void collect(XmlReader.Element element, Set<String> paths) {
		for (String attribute : new String[] {"region", "up", "down", "disabled", "image"}) {
			// getAttribute with a default returns null for an absent attribute, where the
			// one-argument form throws.
			if (element.getAttribute(attribute, null) != null) {
				paths.add(element.getAttribute(attribute));
			}
		}
		for (int i = 0; i < element.getChildCount(); i++) {
			collect(element.getChild(i), paths);
		}
	}
}
