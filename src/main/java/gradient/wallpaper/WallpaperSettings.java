/*
 * Loads the wallpaper's two colors, step count and pattern index from default shared preferences,
 * and on the first call in the process fills the static StoreLinks.patterns list with 160
 * GradientRenderer configurations. Views and activities each keep a WallpaperSettings, call
 * loadSettings, then draw with StoreLinks.patterns.get(patternIndex), so patternIndex is a
 * position in that list and must fall in 0 to 159. The loop order below fixes the list's order, so
 * reordering or adding loops changes which pattern a saved index selects.
 */
package gradient.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class WallpaperSettings
{
    /**
     * Colors are ARGB ints that are forced opaque on load; steps and patternIndex are read as
     * stored, with no range check here.
     */
    public int
            firstColor,
            secondColor,
            steps,
            patternIndex;

    /**
     * Reads all four values on every call, overwriting any unsaved in-memory edits, but builds the
     * pattern list only while it is empty; because the list is static, later calls and other
     * instances reuse it.
     */
    public void loadSettings(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // OR-ing in 0xFF000000 sets full alpha whatever was saved, so a stored 0x00123456 loads as
        // 0xFF123456. SetColors writes the color0 and color1 keys.
        firstColor = preferences.getInt("color0", 0xFFFFFFFF) | 0xFF000000;
        secondColor = preferences.getInt("color1", 0xFF0080FF) | 0xFF000000;
        // SetSmoothness saves this key as seek bar progress plus 15, so saved values start at 15;
        // the default 90 corresponds to progress 75.
        steps = preferences.getInt("steps", 90);
        // The default 52 lands in the shape 0 three-side block (indices 32 to 63): 52 - 32 = 20,
        // 20 / 8 = 2 picks the third side set (0, 2, 3), and remainder 4 gives rotations -1, 1, 1.
        patternIndex = preferences.getInt("pattern_index", 52);

        // Builds the shared pattern list once: every shape with every set of sides and every rotation direction
        if (StoreLinks.patterns.size() <= 0)
        {
            // Shape 0 with one side: 4 sides times 2 directions fill indices 0 to 7. Throughout,
            // rotation index 0 maps to 1 and index 1 maps to -1.
            for (int side = 0; side < 4; ++side)
                for (int rotationIndex = 0; rotationIndex < 2; ++rotationIndex)
                {
                    // segmentCount is set equal to the number of sideTypes and rotations slots
                    // filled for this entry.
                    GradientRenderer pattern = new GradientRenderer();
                    pattern.shape = 0;
                    pattern.segmentCount = 1;
                    pattern.sideTypes[0] = side;
                    pattern.rotations[0] = rotationIndex == 0 ? 1 : -1;
                    StoreLinks.patterns.add(pattern);
                }

            // Each inner side starts at the previous side plus one, so every unordered pair
            // appears once in ascending order: six pairs times four rotation combinations fill
            // indices 8 to 31.
            for (int side0 = 0; side0 < 4; ++side0)
                for (int side1 = side0 + 1; side1 < 4; ++side1)
                    for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                        for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                        {
                            GradientRenderer pattern = new GradientRenderer();
                            pattern.shape = 0;
                            pattern.segmentCount = 2;
                            pattern.sideTypes[0] = side0;
                            pattern.sideTypes[1] = side1;
                            pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                            pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                            StoreLinks.patterns.add(pattern);
                        }

            // The four ascending triples (0,1,2), (0,1,3), (0,2,3) and (1,2,3), each with eight
            // rotation combinations, fill indices 32 to 63.
            for (int side0 = 0; side0 < 4; ++side0)
                for (int side1 = side0 + 1; side1 < 4; ++side1)
                    for (int side2 = side1 + 1; side2 < 4; ++side2)
                        for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                            for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                                for (int rotationIndex2 = 0; rotationIndex2 < 2; ++rotationIndex2)
                                {
                                    GradientRenderer pattern = new GradientRenderer();
                                    pattern.shape = 0;
                                    pattern.segmentCount = 3;
                                    pattern.sideTypes[0] = side0;
                                    pattern.sideTypes[1] = side1;
                                    pattern.sideTypes[2] = side2;
                                    pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                                    pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                                    pattern.rotations[2] = rotationIndex2 == 0 ? 1 : -1;
                                    StoreLinks.patterns.add(pattern);
                                }
            // With four segments the only side set is 0, 1, 2, 3, so only the 16 rotation
            // combinations vary, filling indices 64 to 79.
            for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                    for (int rotationIndex2 = 0; rotationIndex2 < 2; ++rotationIndex2)
                        for (int rotationIndex3 = 0; rotationIndex3 < 2; ++rotationIndex3)
                        {
                            GradientRenderer pattern = new GradientRenderer();
                            pattern.shape = 0;
                            pattern.segmentCount = 4;
                            pattern.sideTypes[0] = 0;
                            pattern.sideTypes[1] = 1;
                            pattern.sideTypes[2] = 2;
                            pattern.sideTypes[3] = 3;
                            pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                            pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                            pattern.rotations[2] = rotationIndex2 == 0 ? 1 : -1;
                            pattern.rotations[3] = rotationIndex3 == 0 ? 1 : -1;
                            StoreLinks.patterns.add(pattern);
                        }

            // The same four groups repeat for shape 1 in the same order, each index offset by 80;
            // this block fills 80 to 87.
            for (int side = 0; side < 4; ++side)
                for (int rotationIndex = 0; rotationIndex < 2; ++rotationIndex)
                {
                    GradientRenderer pattern = new GradientRenderer();
                    pattern.shape = 1;
                    pattern.segmentCount = 1;
                    pattern.sideTypes[0] = side;
                    pattern.rotations[0] = rotationIndex == 0 ? 1 : -1;
                    StoreLinks.patterns.add(pattern);
                }
            // Shape 1 pairs fill indices 88 to 111.
            for (int side0 = 0; side0 < 4; ++side0)
                for (int side1 = side0 + 1; side1 < 4; ++side1)
                    for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                        for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                        {
                            GradientRenderer pattern = new GradientRenderer();
                            pattern.shape = 1;
                            pattern.segmentCount = 2;
                            pattern.sideTypes[0] = side0;
                            pattern.sideTypes[1] = side1;
                            pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                            pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                            StoreLinks.patterns.add(pattern);
                        }
            // Shape 1 triples fill indices 112 to 143.
            for (int side0 = 0; side0 < 4; ++side0)
                for (int side1 = side0 + 1; side1 < 4; ++side1)
                    for (int side2 = side1 + 1; side2 < 4; ++side2)
                        for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                            for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                                for (int rotationIndex2 = 0; rotationIndex2 < 2; ++rotationIndex2)
                                {
                                    GradientRenderer pattern = new GradientRenderer();
                                    pattern.shape = 1;
                                    pattern.segmentCount = 3;
                                    pattern.sideTypes[0] = side0;
                                    pattern.sideTypes[1] = side1;
                                    pattern.sideTypes[2] = side2;
                                    pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                                    pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                                    pattern.rotations[2] = rotationIndex2 == 0 ? 1 : -1;
                                    StoreLinks.patterns.add(pattern);
                                }
            // Shape 1 with all four sides fills indices 144 to 159, the last entries, for 160 in
            // all.
            for (int rotationIndex0 = 0; rotationIndex0 < 2; ++rotationIndex0)
                for (int rotationIndex1 = 0; rotationIndex1 < 2; ++rotationIndex1)
                    for (int rotationIndex2 = 0; rotationIndex2 < 2; ++rotationIndex2)
                        for (int rotationIndex3 = 0; rotationIndex3 < 2; ++rotationIndex3)
                        {
                            GradientRenderer pattern = new GradientRenderer();
                            pattern.shape = 1;
                            pattern.segmentCount = 4;
                            pattern.sideTypes[0] = 0;
                            pattern.sideTypes[1] = 1;
                            pattern.sideTypes[2] = 2;
                            pattern.sideTypes[3] = 3;
                            pattern.rotations[0] = rotationIndex0 == 0 ? 1 : -1;
                            pattern.rotations[1] = rotationIndex1 == 0 ? 1 : -1;
                            pattern.rotations[2] = rotationIndex2 == 0 ? 1 : -1;
                            pattern.rotations[3] = rotationIndex3 == 0 ? 1 : -1;
                            StoreLinks.patterns.add(pattern);
                        }
        }
    }
}
