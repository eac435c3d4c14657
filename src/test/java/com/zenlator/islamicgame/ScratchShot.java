package com.zenlator.islamicgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenlator.islamicgame.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShot extends AppTest {
    static void save(MainActivity a, String name) throws Exception {
        View screen = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
    @Test
    public void shots() throws Exception {
        MainActivity a = start();
        tapItem(a.frameMain, R.id.categoryList, 0);
        idle(500);
        View d = dialog().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/dialog.png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        dialog().dismiss(); idle(1000);
        tapItem(a.frameMain, R.id.openCategoryList, 0);
        idle(4000);
        save(a, "game");
        tap(a.findViewById(R.id.score));
        save(a, "shop");
    }
}
