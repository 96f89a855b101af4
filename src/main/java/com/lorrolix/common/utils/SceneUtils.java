/*
 * Builds scene2d nodes for the game: images, buttons, labels and image-with-text actors, plus
 * helpers that center actors and parse colors. Most image makers resolve a name through
 * findRegion. Depending on GameConfig.enableSound, findRegion reads either an atlas region or a
 * whole texture from the shared AssetLoader. Localized variants add a locale suffix to the name
 * first, and fonts come through loadFont. Images read from local storage become textures once each
 * and are kept in a static map until disposeLocalTextures is called.
 */
package com.lorrolix.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lorrolix.common.GameConfig;
import com.lorrolix.common.assets.AtlasAsset;
import com.lorrolix.common.scene2d.ui.actors.CounterLabel;
import com.lorrolix.common.scene2d.ui.actors.ImageLabelButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 场景舞台的一些结点创建工具方法
 *
 */
public final class SceneUtils {

    /**
     * One texture per local image file, shared by every drawable made from it.
     */
    private static Map<String, Texture> localTextures = new HashMap<String, Texture>();

    /**
     * Returns null when the path is null or blank, when no local file exists there, or when
     * loading throws, in which case the error is logged. Otherwise it returns a new drawable over
     * the texture shared for that path.
     */
    public static Drawable getLocalDrawable(String localImagePath) {
        try {
            if (localImagePath == null || "".equals(localImagePath.trim()))
                return null;
            FileHandle fileHandle = Gdx.files.local(localImagePath);
            if (fileHandle.exists()) {
                // A texture is created only the first time a path is seen; later calls wrap the
                // same texture in a fresh region and drawable.
                Texture image = localTextures.get(localImagePath);
                if (image == null) {
                    image = new Texture(fileHandle);
                    localTextures.put(localImagePath, image);
                }
                return new TextureRegionDrawable(new TextureRegion(image));
            }
        } catch (Exception e) {
            com.badlogic.gdx.Gdx.app.error("lorrolix-common",
                    "getLocalDrawable() - error,e=" + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Releases the local images' textures when the game goes, so a new game makes its own.
     */
    public static void disposeLocalTextures() {
        // Drawables that getLocalDrawable returned earlier then point at disposed textures and
        // must not be drawn. Clearing the map makes the next request load the file again.
        for (Texture texture : localTextures.values()) {
            texture.dispose();
        }
        localTextures.clear();
    }


    /**
     * These maps remember how each findRegion path splits into an atlas name and a region name.
     * Both are always filled together under the same key.
     */
    private static Map<String, String> atlasNameCache = new HashMap<String, String>();
    private static Map<String, String> regionNameCache = new HashMap<String, String>();

    /**
     * When GameConfig.enableSound is true, the path is split at its first slash: "ui/play/on"
     * gives atlas "ui" and region "play/on". Otherwise the whole path is loaded as a texture and
     * wrapped in a region that covers all of it.
     */
    public static TextureRegion findRegion(String path) {
        TextureRegion textureRegion = null;
        if (GameConfig.enableSound) {
            String atlasName = atlasNameCache.get(path);
            String regionName = regionNameCache.get(path);
            if (atlasName == null || regionName == null) {
                // A path with no slash makes indexOf return -1, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException.
                atlasName = path.substring(0, path.indexOf("/"));
                regionName = path.substring(path.indexOf("/") + 1);
                atlasNameCache.put(path, atlasName);
                regionNameCache.put(path, regionName);
            }
            AtlasAsset atlasAsset = AssetLoader.getInstance().load(atlasName, AtlasAsset.class);
            textureRegion = atlasAsset.findRegion(regionName);
        } else {
            Texture texture = AssetLoader.getInstance().load(path, Texture.class);
            textureRegion = new TextureRegion(texture);
        }
        return textureRegion;
    }





    /**
     * 创建一个透明的图像。
     *
     * @param width
     * @param height
     * @return
     */
    public static Image createTransparentImage(int width, int height) {
        return createRectImage(Color.CLEAR, width, height);
    }


    /**
     * 创建一个指定颜色的圆形图像。
     *
     * @param radius 半径，单位像素。直径则是（radius*2+1）。
     * @return
     */
    public static Image createCircleImage(Color color, int radius) {
        // The diameter is always odd so the circle has a center pixel. Radius 10 gives a 21x21
        // pixmap and a circle centered at (10,10) that touches every edge.
        int diameter = (radius << 1) + 1;
        Pixmap pixmap = new Pixmap(diameter, diameter, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillCircle(radius, radius, radius);
        // The Texture built here is held only by the returned Image. This class keeps no handle to
        // dispose it, so that falls to whoever uses the image.
        Image image = new Image(new Texture(pixmap));
        image.setSize(diameter, diameter);
        // The pixmap is released once the texture has been built from it.
        pixmap.dispose();
        return image;
    }

    /**
     * 创建一个指定颜色的矩形图像。
     *
     * @param color
     * @param width
     * @param height
     * @return
     */
    public static Image createRectImage(Color color, int width, int height) {

        // Follows the same steps as createCircleImage: fill a pixmap of the exact size, build a
        // texture, then release the pixmap. With Color.CLEAR this yields the fully transparent
        // image that createTransparentImage returns.
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillRectangle(0, 0, width, height);
        Image image = new Image(new Texture(pixmap));
        image.setSize(width, height);
        pixmap.dispose();
        return image;
    }

    /**
     * 创建一个指定大小的图像。
     *
     * @param name
     * @param width
     * @param height
     * @return
     */
    public static Image createSizedImage(String name, float width, float height) {
        Image image = createImage(name);
        // The size set here replaces the region's natural size, so the image is stretched or
        // shrunk to width by height.
        image.setSize(width, height);
        return image;
    }

    /**
     * 创建一个图像按钮。
     *
     * @param upName     按钮默认状态的图片路径（在texture.atlas中的）。
     * @param downName   按下状态的图片路径（在texture.atlas中的）。
     */
    public static ImageButton createImageButton(String upName, String downName) {
        // Both names go through findRegion, so each must follow the atlas-or-texture form that
        // findRegion expects.
        return new ImageButton(createDrawable(upName), createDrawable(downName));
    }

    /**
     * 创建标签，使用指定的颜色。
     *
     * @param font
     * @param text
     * @return
     */
    public static Label createLabel(String font, String text, Color color) {
        BitmapFont bitmapFont = loadFont(font);
        LabelStyle style = new LabelStyle(bitmapFont, color);
        return new Label(text, style);
    }


    public static CounterLabel createCounterLabel(String font, Color color) {
        BitmapFont bitmapFont = loadFont(font);
        LabelStyle style = new LabelStyle(bitmapFont, color);
        // The counter starts with the text "0".
        return new CounterLabel("0", style);
    }


    /**
     * 创建一个图像、文字标题的actor组合结点。
     *
     * @param font
     * @param rawText    文字串。
     * @param color
     * @return
     */
    private static ImageLabelButton createDrawableLabelActor(String imageDefaultPath,
                                                             String imageDownPath,
                                                             BitmapFont font, String rawText, Color color,
                                                             float width, float height) {
        Drawable upImg = createDrawable(imageDefaultPath);
        // A null down path leaves downImg null, so the button has no pressed image. The up path
        // has no such check and is always resolved.
        Drawable downImg = null;
        if (imageDownPath != null) {
            downImg = createDrawable(imageDownPath);
        }
        return new ImageLabelButton(upImg, downImg, font, rawText, color, width, height);
    }

    /**
     * 创建一个图像、文字标题的actor组合结点。
     *
     * @param font
     * @param rawText    文字串。
     * @param color
     * @return
     */
    public static ImageLabelButton createDrawableLabel(String imageDefaultPath, String imageDownPath, String font, String rawText, Color color) {
        BitmapFont bitmapFont = loadFont(font);
        // Width and height of 0 are passed here, unlike createSizedDrawableLabel, which passes
        // explicit dimensions.
        return createDrawableLabelActor(imageDefaultPath, imageDownPath, bitmapFont, rawText, color, 0, 0);
    }

    /**
     * 创建一个指定大小的图像、文字标题的actor组合结点。
     *
     * @param font
     * @param rawText    文字串。
     * @param color
     * @return
     */
    public static ImageLabelButton createSizedDrawableLabel(String imageDefaultPath,
                                                            String imageDownPath, String font, String rawText, Color color, float actorWidth, float actorHeight) {
        BitmapFont bitmapFont = loadFont(font);
        return createDrawableLabelActor(imageDefaultPath, imageDownPath, bitmapFont, rawText, color, actorWidth, actorHeight);
    }

    /**
     * 把actor的原点设置到其中心。
     *
     * @param actor
     */
    public static void centerOrigin(Actor actor) {
        // Rotation and scaling then pivot around the center. Call this after the size is final,
        // because later size changes do not move the origin.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /**
     * 把一个actor放到stage（舞台）的中间。
     *
     * @param actor
     * @param parent
     */
    public static void centerInStage(Actor actor, Stage parent) {
        // For example, a 200x100 actor on an 800x480 stage is placed at (300, 190).
        actor.setPosition(parent.getWidth() / 2 - actor.getWidth() / 2, parent.getHeight() / 2
                - actor.getHeight() / 2);
    }

    /**
     * 使标签在父结点中水平居中，垂直方向不变。
     *
     * @param lbl
     */
    public static void alignLabelHorizontally(Label lbl) {
        // This uses the label's preferred width, which is its text width, so the text itself is
        // centered. The label must already have a parent; otherwise getParent() is null and this
        // throws.
        lbl.setX(lbl.getParent().getWidth() / 2 - lbl.getPrefWidth() / 2);
    }

    /**
     * 按一个更大的actor结点的尺寸，把该标签放到其中间。
     *
     * @param actor
     * @param bigActor
     */
    public static void centerLabelInActor(Label actor, Actor bigActor) {
        if (actor == null) throw new NullPointerException("actor is null");
        if (bigActor == null) throw new NullPointerException("bigActor is null");
        // Only bigActor's size is used and its position is ignored, so the result is in bigActor's
        // local coordinates. It lands centered when the label is a child of bigActor.
        actor.setX(bigActor.getWidth() / 2 - actor.getPrefWidth() / 2);
        centerLabelVertically(actor, bigActor);
    }

    /**
     * 把该标签在垂直方向上居中对齐。
     *
     * @param actor
     * @param bigActor
     */
    public static void centerLabelVertically(Label actor, Actor bigActor) {
        if (actor == null) throw new NullPointerException("actor is null");
        if (bigActor == null) throw new NullPointerException("bigActor is null");
        // For example, a label with preferred height 30 inside an actor 100 high gets y = 35.
        actor.setY(bigActor.getHeight() / 2 - actor.getPrefHeight() / 2);
    }

    /**
     * 获取指定图形名称（在纹理集texture.atlas中的路径）的渲染区域。
     *
     * @param path
     * @return
     */
    public static Drawable createDrawable(String path) {
        return new TextureRegionDrawable(findRegion(path));
    }

    /**
     * 获取指定图形名称（在纹理集texture.atlas中的路径）的图像。
     *
     * @param path
     * @return
     */
    public static Image createImage(String path) {
        return new Image(findRegion(path));
    }

    /**
     * 创建适应语言的一个图像。
     *
     * @param imagePathWithoutSuffix 该图像的路径，在texture.atlas中的，路径后会追加"_"和当前语言的后缀。
     * @return
     */
    public static Image createLocalizedImage(String imagePathWithoutSuffix) {
        // For example, "menu/title" becomes "menu/title_" followed by the current locale suffix
        // before lookup.
        String path = appendLocaleSuffix(imagePathWithoutSuffix);
        return createImage(path);
    }

    /**
     * 创建一个带触摸效果的图像按钮。
     *
     * @param imagePath 按钮默认状态的图片路径（在texture.atlas中的）。
     * @return
     */
    public static ImageButton createTouchImageButton(String imagePath) {
        ImageButton imgButton = new ImageButton(createDrawable(imagePath));
        // The listener keeps the button so it can tint the button's image while it is pressed.
        imgButton.addListener(new ImageButtonTouchListener(imgButton));
        return imgButton;
    }

    /**
     * 创建一个根据当前语言获取图标的带触摸效果的图像按钮。
     *
     * @param upPath 按钮默认状态的图片路径（在texture.atlas中的）。
     * @return
     */

    public static ImageButton createLocalizedTouchImageButton(String upPath) {
        return createTouchImageButton(appendLocaleSuffix(upPath));

    }

    /**
     * 创建一个根据当前语言获取图标的图像按钮。
     *
     * @param upPath 按钮默认状态的图片路径（在texture.atlas中的）。
     * @param downPath    按下状态的图片路径（在texture.atlas中的）。
     * @return
     */
    public static ImageButton createLocalizedImageButton(String upPath, String downPath) {
        // Both paths get the same locale suffix, so each language needs both an up region and a
        // down region.
        return createImageButton(appendLocaleSuffix(upPath), appendLocaleSuffix(downPath));
    }

    /**
     * 根据格式为："255,255,255,1"的字符串生成一个颜色。
     *
     * @param color
     * @return
     */
    public static Color parseColor(String color) {
        // Input that is null, empty, has no comma, or does not have exactly four parts yields the
        // shared Color.BLACK constant itself, so callers must not modify the result in those
        // cases.
        Color result = Color.BLACK;
        if (color != null && !"".equals(color) && color.contains(",")) {
            String[] rawColor = color.split(",");
            if (rawColor.length != 4) {
                result = Color.BLACK;
            } else {
                // Red, green and blue are 0-255 and are scaled down, while alpha is already 0-1:
                // "255,128,0,0.5" gives (1.0, about 0.502, 0.0, 0.5). A part that is not a number
                // throws NumberFormatException, which is not caught here.
                result = new Color(Float.parseFloat(rawColor[0]) / 255f,
                        Float.parseFloat(rawColor[1]) / 255f, Float
                        .parseFloat(rawColor[2]) / 255f, Float
                        .parseFloat(rawColor[3]));
            }
        }
        return result;
    }

    public static Texture loadTexture(final String fileName) {
        // Reads from internal assets and builds a new Texture on every call, without AssetLoader
        // or any cache, so each result must be disposed by its user.
        return new Texture(Gdx.files.internal(fileName));
    }

    public static Image createImageFromFile(final String fileName) {
        return new Image(loadTexture(fileName));
    }

    public static ImageButton createSpriteTouchImageButton(final String fileName) {
        Texture upTexture = loadTexture(fileName);
        // The image comes from a file rather than from findRegion, but it gets the same press-tint
        // listener as createTouchImageButton.
        Sprite up = new Sprite(upTexture);
        SpriteDrawable spriteDrawable = new SpriteDrawable(up);
        final ImageButton imageButton = new ImageButton(spriteDrawable);
        imageButton.addListener(new ImageButtonTouchListener(imageButton));
        return imageButton;
    }


    public static TextureAtlas getTextureAtlas(String path) {
        TextureAtlas textureAtlas = null;
        // When GameConfig.enableMusic is true the path is loaded as an AtlasAsset; otherwise it is
        // loaded as a plain TextureAtlas.
        if (GameConfig.enableMusic) {
            textureAtlas = AssetLoader.getInstance().load(path, AtlasAsset.class);
        } else {
            textureAtlas = AssetLoader.getInstance().load(path, TextureAtlas.class);
        }
        return textureAtlas;
    }

    public static TextureRegion[] splitRegions(String file, int m, int n) {
        TextureRegion textureRegion = findRegion(file);
        // Cells are width/m by height/n, using integer division, and an m or n of zero throws
        // ArithmeticException. A 200x100 region with m = 4 and n = 2 gives 50x50 cells in 2 rows
        // of 4.
        TextureRegion[][] grid = textureRegion.split(textureRegion.getRegionWidth() / m, textureRegion.getRegionHeight() / n);

        TextureRegion[] result = new TextureRegion[m * n];
        int index = 0;
        // Rows are copied one after another, so in that example indexes 0 to 3 hold the first row
        // and 4 to 7 the second.
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                result[index] = grid[i][j];
                index++;
            }
        }
        return result;
    }

    public static Label createLocalizedLabel(String font, String key, Color color) {
        // The key is resolved once, in the current language, so the label's text is fixed when it
        // is created.
        return createLabel(font, LocaleManager.getInstance().getString(key), color);
    }

    //---- 以下为私有工具方法；

    private static String appendLocaleSuffix(String path) {
        return path + "_" + LocaleManager.getInstance().getLocaleSuffix();
    }

    private static BitmapFont loadFont(String font) {
        // A null result becomes a RuntimeException that names the font, so a missing font fails
        // when the label is created rather than when it is drawn.
        BitmapFont bitmapFont = AssetLoader.getInstance().load(font, BitmapFont.class);
        if (bitmapFont == null) {
            throw new RuntimeException("font not exist,name=" + font);
        }
        // Linear filtering is set on the font's texture each time a label is built. This smooths
        // scaled glyphs and applies to every label that shares the font.
        bitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return bitmapFont;
    }


}
