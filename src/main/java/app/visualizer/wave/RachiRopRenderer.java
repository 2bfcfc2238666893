/*
 * Animates a smoothed wave from audio bytes and stamps it as twelve layered copies. reset sizes
 * every array from density and must run before the first draw, which reads the arrays, bounds and
 * paths that reset creates. configure stores density, margin and the audio array, and a new
 * density applies only after the next reset. Each draw lays the points out once, reads new target
 * heights from audioData at the start of every period-frame cycle, interpolates, tapers the
 * heights toward the canvas height and rebuilds two identical cubic paths. Two transformed groups
 * then draw those paths as three offset colour layers, each with a vertically flipped twin.
 */
package app.visualizer.wave;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;
import app.visualizer.style.Edge;
import app.visualizer.style.PaintStyle;

import java.util.Random;

/**
 * Draws the audio samples as a smoothed wave and stamps it as layered, mirrored copies. New target
 * heights are taken once every period frames, and the points glide toward them in between.
 */
public class RachiRopRenderer extends BaseRenderer {

    /**
     * These draw the first, middle and last of each three offset layers. setColors caps their
     * alpha, and configure sets their stroke width from length.
     */
    private Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint tertiaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected PaintStyle fillStyle = PaintStyle.FILL;
    /**
     * Number of curve segments. Every per-point array holds pointCount + 1 entries, one more than
     * the segment count.
     */
    private int pointCount;
    /**
     * Horizontal distance between points, or -1 until draw next lays them out.
     */
    private float spacing;
    private float density;
    /**
     * Frames drawn in the current cycle; 0 means the next draw picks new targets.
     */
    private int phase;
    /**
     * startY holds each point's height at the start of the cycle and targetY its goal. draw moves
     * each point from one toward the other over period frames.
     */
    private float[] startY;
    private float[] targetY;
    private PointF[] points;
    /**
     * Entry i holds the two control points of the segment ending at point i, so entry 0 is
     * allocated but never set.
     */
    private PointF[] controlPointsA;
    private PointF[] controlPointsB;
    private Random random;
    private Rect bounds;
    /**
     * Frames per transition, set from the speed by setSpeed. draw divides by it.
     */
    private int period;
    protected byte[] audioData;
    /**
     * Both paths are rebuilt from scratch on every drawn frame with the same segments.
     */
    private Path wavePath;
    private Path mirrorPath;
    /**
     * Position in levelTable. reset leaves it alone, so it keeps cycling across resets.
     */
    private int tableIndex = 0;


    @Override
    public void cancel() {

    }

    private int margin;
    /**
     * Substitute heights, read one after another by draw through tableIndex.
     */
    private float[] levelTable = new float[] {1516.1666f,1427.0f,1482.5f,1514.1666f,1490.3334f,1403.3334f,1510.1666f,1512.1666f,1395.3334f,1435.0f,1450.8334f,1492.3334f,1389.5f,1504.1666f,1520.0f,1512.3334f,1334.0f,1445.0f,1508.3334f,1460.6666f,1286.6666f,1500.3334f,1504.3334f,1270.6666f,1350.0f,1381.6666f,1464.6666f,1259.0f,1488.3334f,1520.0f,1508.5f,1241.0f,1407.5f,1502.5f,1431.0f,1170.0f,1490.5f,1496.5f,1146.0f,1265.0f,1312.5f,1437.0f,1128.5f,1472.5f,1520.0f,1504.6666f,1148.0f,1370.0f,1496.6666f,1401.3334f,1053.3333f,1480.6666f,1488.6666f,1021.3333f,1180.0f,1243.3333f,1409.3334f,998.0f,1456.6666f,1520.0f,1500.8334f,1055.0f,1332.5f,1490.8334f,1371.6666f,936.6667f,1470.8334f,1480.8334f,896.6667f,1095.0f,1174.1667f,1381.6666f,867.5f,1440.8334f,1520.0f,1497.0f,962.0f,1295.0f,1485.0f,1342.0f,820.0f,1461.0f,1473.0f,772.0f,1010.0f,1105.0f,1354.0f,737.0f,1425.0f,1520.0f,1348.5f,1039.1666f,1253.3334f,1483.0f,1270.8334f,893.1667f,1389.8334f,1362.1666f,782.0f,986.1667f,1083.1666f,1379.8334f,752.8333f,1417.1666f,1427.0f,1200.0f,1116.3334f,1211.6666f,1481.0f,1199.6666f,966.3334f,1318.6666f,1251.3334f,792.0f,962.3333f,1061.3334f,1405.6666f,768.6667f,1409.3334f,1334.0f,1051.5f,1193.5f,1170.0f,1479.0f,1128.5f,1039.5f,1247.5f,1140.5f,802.0f,938.5f,1039.5f,1431.5f,784.5f,1401.5f,1241.0f,903.0f,1270.6667f,1128.3334f,1477.0f,1057.3333f,1112.6667f,1176.3333f,1029.6666f,812.0f,914.6667f,1017.6667f,1457.3334f,800.3333f,1393.6666f,1148.0f,754.5f,1347.8333f,1086.6666f,1475.0f,986.1667f,1185.8333f,1105.1667f,918.8334f,822.0f,890.8333f,995.8333f,1483.1666f,816.1667f,1385.8334f,1055.0f,606.0f,1425.0f,1045.0f,1473.0f,915.0f,1259.0f,1034.0f,808.0f,832.0f,867.0f,974.0f,1509.0f,832.0f,1378.0f,962.0f,738.6667f,1355.8334f,1047.0f,1397.8334f,915.0f,1282.8334f,1045.8334f,907.0f,930.8333f,968.0f,1015.6667f,1507.0f,911.1667f,1350.3334f,1031.3334f,871.3334f,1286.6666f,1049.0f,1322.6666f,915.0f,1306.6666f,1057.6666f,1006.0f,1029.6666f,1069.0f,1057.3334f,1505.0f,990.3334f,1322.6666f,1100.6666f,1004.0f,1217.5f,1051.0f,1247.5f,915.0f,1330.5f,1069.5f,1105.0f,1128.5f,1170.0f,1099.0f,1503.0f,1069.5f,1295.0f,1170.0f,1136.6667f,1148.3333f,1053.0f,1172.3333f,915.0f,1354.3334f,1081.3334f,1204.0f,1227.3334f,1271.0f,1140.6666f,1501.0f,1148.6667f,1267.3334f,1239.3334f,1269.3333f,1079.1667f,1055.0f,1097.1667f,915.0f,1378.1666f,1093.1666f,1303.0f,1326.1666f,1372.0f,1182.3334f,1499.0f,1227.8333f,1239.6666f,1308.6666f,1402.0f,1010.0f,1057.0f,1022.0f,915.0f,1402.0f,1105.0f,1402.0f,1425.0f,1473.0f,1224.0f,1497.0f,1307.0f,1212.0f,1378.0f,1322.8334f,1012.0f,1086.6666f,1061.5f,970.3333f,1352.5f,1124.8334f,1378.1666f,1407.3334f,1469.0f,1123.0f,1384.1666f,1221.8334f,1247.5f,1300.8334f,1243.6666f,1014.0f,1116.3334f,1101.0f,1025.6666f,1303.0f,1144.6666f,1354.3334f,1389.6666f,1465.0f,1022.0f,1271.3334f,1136.6666f,1283.0f,1223.6666f,1164.5f,1016.0f,1146.0f,1140.5f,1081.0f,1253.5f,1164.5f,1330.5f,1372.0f,1461.0f,921.0f,1158.5f,1051.5f,1318.5f,1146.5f,1085.3333f,1018.0f,1175.6666f,1180.0f,1136.3334f,1204.0f,1184.3334f,1306.6666f,1354.3334f,1457.0f,820.0f,1045.6666f,966.3333f,1354.0f,1069.3333f,1006.1667f,1020.0f,1205.3334f,1219.5f,1191.6666f,1154.5f,1204.1666f,1282.8334f,1336.6666f,1453.0f,719.0f,932.8334f,881.1667f,1389.5f,992.1667f,927.0f,1022.0f,1235.0f,1259.0f,1247.0f,1105.0f,1224.0f,1259.0f,1319.0f,1449.0f,618.0f,820.0f,796.0f,1425.0f,915.0f,851.6667f,1016.0f,1241.0f,1302.5f,1128.3334f,940.6666f,1273.3334f,1172.0f,1190.3334f,1326.3334f,669.5f,915.0f,861.3333f,1288.5f,895.1667f,776.3333f,1010.0f,1247.0f,1346.0f,1009.6666f,776.3333f,1322.6666f,1085.0f,1061.6666f,1203.6666f,721.0f,1010.0f,926.6667f,1152.0f,875.3333f,701.0f,1004.0f,1253.0f,1389.5f,891.0f,612.0f,1372.0f,998.0f,933.0f,1081.0f,772.5f,1105.0f,992.0f,1015.5f,855.5f,625.6666f,998.0f,1259.0f,1433.0f,772.3333f,447.66663f,1421.3334f,911.0f,804.3333f,958.3333f,824.0f,1200.0f,1057.3334f,879.0f,835.6667f,550.3334f,992.0f,1265.0f,1476.5f,653.6667f,283.33337f,1470.6666f,824.0f,675.6667f,835.6667f,875.5f,1295.0f,1122.6666f,742.5f,815.8333f,475.0f,986.0f,1271.0f,1520.0f,535.0f,119.0f,1520.0f,737.0f,547.0f,713.0f,927.0f,1390.0f,1188.0f,606.0f,796.0f,647.3334f,1071.1666f,1288.8334f,1498.3334f,697.3334f,305.0f,1510.1666f,804.1667f,703.3334f,784.1667f,958.6667f,1330.6666f,1203.8334f,724.8333f,817.8333f,819.6667f,1156.3334f,1306.6666f,1476.6666f,859.6667f,491.0f,1500.3334f,871.3334f,859.6667f,855.3334f,990.3333f,1271.3334f,1219.6666f,843.6667f,839.6667f,992.0f,1241.5f,1324.5f,1455.0f,1022.0f,677.0f,1490.5f,938.5f,1016.0f,926.5f,1022.0f,1212.0f,1235.5f,962.5f,861.5f,1164.3334f,1326.6667f,1342.3334f,1433.3334f,1184.3334f,863.0f,1480.6666f,1005.6667f,1172.3334f,997.6667f,1053.6666f,1152.6666f,1251.3334f,1081.3334f,883.3333f,1336.6666f,1411.8333f,1360.1666f,1411.6666f,1346.6666f,1049.0f,1470.8334f,1072.8333f,1328.6666f,1068.8333f,1085.3334f,1093.3334f,1267.1666f,1200.1666f,905.1667f,1509.0f,1497.0f,1378.0f,1390.0f,1509.0f,1235.0f,1461.0f,1140.0f,1485.0f,1140.0f,1117.0f,1034.0f,1283.0f,1319.0f,927.0f,1429.8334f,1429.6666f,1360.1666f,1324.6666f,1453.5f,1173.6666f,1421.5f,1185.6666f,1407.8334f,1201.5f,1039.8334f,1113.1666f,1207.8334f,1245.6666f,978.3333f,1350.6666f,1362.3334f,1342.3334f,1259.3334f,1398.0f,1112.3334f,1382.0f,1231.3334f,1330.6666f,1263.0f,962.6666f,1192.3334f,1132.6666f,1172.3334f,1029.6666f,1271.5f,1295.0f,1324.5f,1194.0f,1342.5f,1051.0f,1342.5f,1277.0f,1253.5f,1324.5f,885.5f,1271.5f,1057.5f,1099.0f,1081.0f,1192.3333f,1227.6666f,1306.6666f,1128.6666f,1287.0f,989.6666f,1303.0f,1322.6666f,1176.3333f,1386.0f,808.3333f,1350.6667f,982.3333f,1025.6666f,1132.3334f,1113.1667f,1160.3334f,1288.8334f,1063.3334f,1231.5f,928.3334f,1263.5f,1368.3334f,1099.1667f,1447.5f,731.1667f,1429.8333f,907.1667f,952.3334f,1183.6666f,1034.0f,1093.0f,1271.0f,998.0f,1176.0f,867.0f,1224.0f,};

    @Override
    public void draw(Canvas canvas, Paint displayPaint) {
        // A spacing of -1 is set by reset() and forces the points to be laid out again from the
        // clip bounds on the next frame. Layout happens before the enabled check.
        if (spacing == -1) {
            // The clip rectangle also supplies the top and bottom used for new targets and for
            // closing the filled shape, so bounds must be filled before either is used.
            canvas.getClipBounds(bounds);
            // The spacing keeps its fraction: 1000 / 18 gives 55.56, so the last point reaches the
            // right edge.
            spacing = canvas.getWidth() / (float) pointCount;
            for (int i = 0; i < points.length; i++) {
                float x = bounds.left + (i * spacing);
                // Every point starts flat on the edge named by position, with start and target
                // equal, so the first cycle rises from that edge.
                float y = (position == Edge.TOP ? bounds.top : bounds.bottom);

                startY[i] = y;
                targetY[i] = y;
                points[i].set(x, y);
            }
        }
        // Layout runs even while disabled or silent, so enabling later needs no further layout
        // pass.
        if (!enabled || audioData == null ||audioData.length == 0) return;
        wavePath.rewind();
        mirrorPath.rewind();

        if (phase == 0) {
            // end reads a target from the previous cycle at a random index from 0 to pointCount -
            // 1, before the loop overwrites the targets. It becomes the last point's target, so
            // the right end takes another point's earlier height instead of its own sample.
            float end = targetY[random.nextInt(pointCount)];
            for (int i = 0; i < points.length; i++) {

                // audioData.length / pointCount is integer division, so Math.ceil has nothing to
                // round. With 1024 samples and 18 points the step is 56, and i = 18 gives index
                // 1064. Any index at or past the end leaves offset at 0.
                int sampleIndex = (int) Math.ceil(audioData.length / pointCount * (i + 1));
                float offset = 0;
                if (sampleIndex < audioData.length) {
                    // The byte cast wraps abs + 128 into -128..0, and the height is added back
                    // afterwards. With height 1000: sample 0 gives offset 0, sample 64 gives -500 +
                    // 1000 = 500, and sample -128 gives 1000.
                    offset = (byte) (Math.abs(audioData[sampleIndex]) + 128) * canvas.getHeight() / 128;
                    offset += canvas.getHeight();
                }
                // For position TOP, offset is measured up from the bottom; for any other position,
                // down from the top. With bounds 0 to 1000 and offset 500, both give 500. With
                // offset 1000, TOP gives 0 and the others give 1000.
                float y = (position == Edge.TOP ? bounds.bottom - offset : bounds.top + offset);
                // The old target becomes the new start, so motion continues from where the last
                // cycle ended.
                startY[i] = targetY[i];
                targetY[i] = y;

            }
            targetY[points.length -1] = end;
        }
        phase++;
        // Restarts at 200 on every frame, before the taper loop below changes it point by point.
        float damping = 200;
        for (int i = 0; i < points.length; i++) {
            // phase runs 1..period, so at phase == period each point sits exactly on its target.
            points[i].y = startY[i] + ((float) phase / period) * (targetY[i] - startY[i]);
            // When a point lands exactly on the canvas height, it takes the next levelTable entry
            // instead. The index cycles from 0 to length - 2.
            if(points[i].y == canvas.getHeight()) {
                points[i].y = levelTable[tableIndex];
                if( tableIndex < levelTable.length  - 2) {
                    tableIndex++;
                } else {
                    tableIndex = 0;
                }
            }

            // damping is adjusted before this point uses it. It falls by 1.5 per step toward the
            // middle and rises after it.
            if(i < startY.length/2 ) {
                damping -= 1.5f;
            } else if(i > startY.length/2 ) {
                damping += 1.5f;
            }


            // Each point is pulled toward the canvas height by a fraction, so one minus that
            // fraction is how much swing it keeps. The middle keeps 10%, and the ends keep none.
            // With 19 points, i = 8 (damping 186.5) keeps about 6.75%, while i = 1 keeps 1.5%.
            // This tapers the wave toward both edges.
            if(i == startY.length/2 ) {
                points[i].y = points[i].y + (canvas.getHeight() - points[i].y) * 9f/10;
            } else if(i ==0 || i == points.length -1 ) {
                points[i].y = points[i].y + (canvas.getHeight() - points[i].y) * 10f/10;
            } else  {
                points[i].y = points[i].y + (canvas.getHeight() - points[i].y) * damping/200;
            }
        }
        // Resetting after interpolation makes the next frame pick fresh targets.
        if (phase == period) {
            phase = 0;
        }

        for (int i = 1; i < points.length; i++) {
            // Both control points sit at the horizontal midpoint, at the previous and current
            // heights. This gives each segment flat tangents at its ends, so joins stay smooth.
            controlPointsA[i].set((points[i].x + points[i - 1].x) / 2, points[i - 1].y);
            controlPointsB[i].set((points[i].x + points[i - 1].x) / 2, points[i].y);
        }
        // The path starts 100 px left of the first point so the wave enters from off-screen.
        wavePath.moveTo(points[0].x - 100, points[0].y);
        mirrorPath.moveTo(points[0].x - 100, points[0].y);

        for (int i = 1; i < points.length; i++) {
            // Both paths receive the same segments, so they differ only in the paint and offset
            // they are drawn with.
            wavePath.cubicTo(controlPointsA[i].x, controlPointsA[i].y,
                    controlPointsB[i].x, controlPointsB[i].y, points[i].x, points[i].y);

            mirrorPath.cubicTo(controlPointsA[i].x, controlPointsA[i].y,
                    controlPointsB[i].x, controlPointsB[i].y, points[i].x, points[i].y);

        }


        // Without FILL the paths stay open curves.
        if (fillStyle == PaintStyle.FILL) {

            // Closing down to the bottom, with 100 px of overhang on each side, turns the curve
            // into a filled band.
            wavePath.lineTo(bounds.right + 100, bounds.bottom);
            wavePath.lineTo(bounds.left - 100, bounds.bottom);
            wavePath.close();

            mirrorPath.lineTo(bounds.right + 100, bounds.bottom);
            mirrorPath.lineTo(bounds.left - 100, bounds.bottom);
            mirrorPath.close();
        }

        // The first group is shifted right by margin + 60 and down by margin.
        canvas.save();
        canvas.translate(margin + 60, margin);
        // This shrinks the width to leave room for both margins plus the 60 px shift. With width
        // 1080 and margin 20, the factor is 980 / 1080 ≈ 0.907.
        canvas.scale ( ((canvas.getWidth() - (margin*2  + 60)) /  (canvas.getWidth() * 1f)),1 );
        canvas.save();
        // Scales both axes to 70% about the group's top-left corner, so every later offset in this
        // group shrinks by the same factor.
        canvas.scale(0.7f, 0.7f, 0, 0);

        canvas.save();
        // Lifts the group by height / 2.2. At height 1000 that is about 454.5 units, which becomes
        // about 318 px on screen after the 0.7 scale.
        canvas.translate(0, -(canvas.getHeight() / 2.2f));



        canvas.save();
        {


            // Each half of the group lifts its layers by another half height in its own
            // coordinates.
            canvas.translate(0, -canvas.getHeight() / 2f);
            canvas.drawPath(wavePath, primaryPaint);
            // Each layer is shifted 40 px further right than the one before, so the three paints
            // overlap like offset copies.
            canvas.translate(40, 0);
            canvas.drawPath(mirrorPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(wavePath, tertiaryPaint);
        }
        canvas.restore();


        canvas.save();
        {

            // Flipping about the canvas centre draws the vertical mirror of the same three layers.
            canvas.scale(1, -1, canvas.getWidth()/2f, canvas.getHeight()/2f);
            // After the flip, this translate moves the layers down on screen, so the twin mirrors
            // the upper layers about the centre.
            canvas.translate(0, -canvas.getHeight() / 2f);
            canvas.drawPath(wavePath, primaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(mirrorPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(wavePath, tertiaryPaint);
        }
        canvas.restore();
        // These restores pop the lift, the 0.7 scale, and then the group's translate and width
        // scale, so the second group starts from the untransformed canvas. Every save in draw has
        // a matching restore. Adding one without the other would leave later drawing on this
        // canvas transformed.
        canvas.restore();
        canvas.restore();


        canvas.restore();
        canvas.save();
        // The second group has no 60 px shift and rises by margin instead of dropping by it.
        canvas.translate(margin, -margin );
        canvas.scale ( ((canvas.getWidth() - (margin*2  + 60)) /  (canvas.getWidth() * 1f)),1 );
        canvas.save();
        // The second group mirrors everything horizontally about the centre. It then scales by 0.7
        // around the bottom-left corner instead of the top-left.
        canvas.scale ( -1,1,canvas.getWidth()/2f, canvas.getHeight()/2f);
        canvas.save();
        // Scaling about the bottom-left keeps this group anchored at the bottom, while the first
        // group stays anchored at the top.
        canvas.scale(0.7f, 0.7f, 0, canvas.getHeight());

        canvas.save();
        {

          // Drops the group by height / 2.2, the opposite of the first group's lift.
          canvas.translate(0, canvas.getHeight() / 2.2f);



        canvas.save();
        {


            canvas.translate(0, -canvas.getHeight() / 2f);

            canvas.drawPath(wavePath, primaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(mirrorPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(wavePath, tertiaryPaint);
        }
        canvas.restore();


        canvas.save();
        {

            canvas.scale(1, -1, canvas.getWidth()/2f, canvas.getHeight()/2f);
            canvas.translate(0, -canvas.getHeight() / 2f);

            canvas.drawPath(wavePath, primaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(mirrorPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(wavePath, tertiaryPaint);
        }
        canvas.restore();
        }
        canvas.restore();
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }

    @Override
    public int getDuration() {
        // A fixed value, independent of speed, period and the audio.
        return 1000;
    }

    @Override
    public void reset() {
        // For example, density 0.5 gives 9 points. Anything below 3 is raised to 3. Arrays hold
        // pointCount + 1 entries so the last point reaches the right end.
        pointCount = (int) (density * 18);
        if (pointCount < 3) {
            pointCount = 3;
        }
        spacing = -1;
        // A phase of 0 makes the first drawn frame pick targets.
        phase = 0;
        // This must run before draw, since period sets how many frames each transition takes.
        setSpeed(speed);
        // The random source, bounds, paths and arrays are replaced, not cleared, so a reset
        // discards any wave in progress. tableIndex is the only animation state left as it was.
        random = new Random();
        bounds = new Rect();
        wavePath = new Path();
        mirrorPath = new Path();
        startY = new float[pointCount + 1];
        targetY = new float[pointCount + 1];
        points = new PointF[pointCount + 1];
        controlPointsA = new PointF[pointCount + 1];
        controlPointsB = new PointF[pointCount + 1];
        // Points are allocated only here; draw only changes their values, so no objects are
        // created per frame.
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF();
            controlPointsA[i] = new PointF();
            controlPointsB[i] = new PointF();
        }
    }

    @Override
    public void setSpeed(AnimationSpeed speed) {
        // The period below is read from this.speed after the superclass call. draw divides by
        // period, so it must stay above zero.
        super.setSpeed(speed);
        // Ordinal 0 gives a 5-frame transition, and ordinal 4 gives 1 frame.
        period = 5 - this.speed.ordinal();
    }

    public void setColors(int color, int color2, int color3) {
        // The mask limits the alpha bits, so 0xFF becomes 0xA6. %08X always prints the alpha, so
        // a masked alpha of 0 stays transparent.
        primaryPaint.setColor(Color.parseColor(String.format("#%08X", color & 0xa6ffffff)));
        secondaryPaint.setColor(Color.parseColor(String.format("#%08X", color2 & 0xa6ffffff)));
        tertiaryPaint.setColor(Color.parseColor(String.format("#%08X", color3 & 0xa6ffffff)));
    }

    public void configure(int width, int height, float length, float spread, float density, int margin, int direction, int audioLevel, int audioMode, byte[] audioData) {
        this.length = length;
        this.spread = spread;
        this.density = density;
        this.margin = margin;
        // The caller's array is kept by reference, so later writes to it show on the next frame.
        // Density takes effect only after reset() runs.
        this.audioData = audioData;
        // Stroke width follows length and shows only where a paint strokes.
        primaryPaint.setStrokeWidth(length);
        secondaryPaint.setStrokeWidth(length);
        tertiaryPaint.setStrokeWidth(length);
    }
}
