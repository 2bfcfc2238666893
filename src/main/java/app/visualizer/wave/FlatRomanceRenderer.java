/*
 * Draws an audio-driven wave as two horizontal bands of smooth curves. reset() sizes the point
 * arrays from density and marks the layout stale. The first draw then lays the points along a clip
 * edge, and every later draw eases each point from its last target toward a new one taken from the
 * shared waveData samples, picking fresh targets every period frames. On each frame the points are
 * pulled toward the canvas height, joined by cubic segments into two identical paths, and stamped
 * with three paints in a mirrored upper band and a mirrored lower band. configure supplies
 * geometry and the sample array, setColors sets the paints, setSpeed sets the transition length,
 * and reset must run before the first draw.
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
 * Flat_Romance: the smoothed wave laid flat along the full width of the top and bottom edges,
 * each band mirrored about its own line and stamped three times in the three colours.
 */
public class FlatRomanceRenderer extends BaseRenderer
{
    /**
     * tableIndex walks levelTable across frames, period is the number of frames per transition,
     * frame counts frames within the current transition, and pointCount is the number of
     * horizontal steps, one less than the number of points.
     */
    private int tableIndex, period, frame, padding, pointCount;
    private float density;
    /**
     * Read on every frame; when it is null or empty, draw returns before drawing anything.
     */
    protected byte[] waveData;
    private Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint tertiaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paths are rebuilt from the same points on every frame, so they hold identical curves.
     */
    private Path primaryPath, secondaryPath;
    /**
     * Allocated in reset with pointCount + 1 entries each and reused on every frame, so draw
     * creates no PointF objects.
     */
    private PointF[] points, controlPoints1, controlPoints2;
    /**
     * Chooses which previous target the last point aims at; reset replaces it with a new instance.
     */
    private Random random;
    /**
     * For each point, the height a transition starts from and the height it ends at; draw
     * interpolates between the two.
     */
    private float[] startHeights, targetHeights;
    /**
     * Horizontal distance between points, or -1 when the layout must be recomputed on the next
     * draw.
     */
    private float stepX;
    /**
     * Filled only on the first draw after reset; every later frame uses those same bounds.
     */
    private Rect clipBounds;
    /**
     * Protected and never assigned in this class, so it stays FILL unless a subclass or package
     * code changes it.
     */
    protected PaintStyle fillMode = PaintStyle.FILL;
    // Heights substituted for points that land exactly on the canvas bottom
    private float[] levelTable = new float[] {1435.0f, 1419.1666f, 1462.6666f, 1474.5f, 1450.8334f, 1456.6666f, 1379.5f, 1347.8334f, 1518.1666f, 1336.0f, 1405.3334f, 1492.3334f, 1442.8334f, 1411.1666f, 1520.0f, 1350.0f, 1318.3334f, 1405.3334f, 1429.0f, 1381.6666f, 1393.3334f, 1239.0f, 1175.6666f, 1516.3334f, 1152.0f, 1290.6666f, 1464.6666f, 1365.6666f, 1302.3334f, 1520.0f, 1265.0f, 1217.5f, 1348.0f, 1383.5f, 1312.5f, 1330.0f, 1098.5f, 1003.5f, 1514.5f, 968.0f, 1176.0f, 1437.0f, 1288.5f, 1193.5f, 1520.0f, 1180.0f, 1116.6666f, 1290.6666f, 1338.0f, 1243.3333f, 1266.6666f, 958.0f, 831.3333f, 1512.6666f, 784.0f, 1061.3333f, 1409.3334f, 1211.3333f, 1084.6666f, 1520.0f, 1095.0f, 1015.8334f, 1233.3334f, 1292.5f, 1174.1667f, 1203.3334f, 817.5f, 659.1667f, 1510.8334f, 600.0f, 946.6667f, 1381.6666f, 1134.1667f, 975.8334f, 1520.0f, 1010.0f, 915.0f, 1176.0f, 1247.0f, 1105.0f, 1140.0f, 677.0f, 487.0f, 1509.0f, 416.0f, 832.0f, 1354.0f, 1057.0f, 867.0f, 1520.0f, 1083.1666f, 982.3333f, 1195.8334f, 1260.8334f, 1136.6666f, 1154.0f, 809.6667f, 657.3334f, 1495.0f, 564.5f, 891.3333f, 1340.1666f, 1043.1666f, 952.1667f, 1405.3334f, 1156.3334f, 1049.6666f, 1215.6666f, 1274.6666f, 1168.3334f, 1168.0f, 942.3334f, 827.6667f, 1481.0f, 713.0f, 950.6667f, 1326.3334f, 1029.3334f, 1037.3334f, 1290.6666f, 1229.5f, 1117.0f, 1235.5f, 1288.5f, 1200.0f, 1182.0f, 1075.0f, 998.0f, 1467.0f, 861.5f, 1010.0f, 1312.5f, 1015.5f, 1122.5f, 1176.0f, 1302.6667f, 1184.3334f, 1255.3334f, 1302.3334f, 1231.6666f, 1196.0f, 1207.6667f, 1168.3334f, 1453.0f, 1010.0f, 1069.3334f, 1298.6666f, 1001.6667f, 1207.6667f, 1061.3333f, 1375.8333f, 1251.6666f, 1275.1666f, 1316.1666f, 1263.3334f, 1210.0f, 1340.3333f, 1338.6666f, 1439.0f, 1158.5f, 1128.6666f, 1284.8334f, 987.8333f, 1292.8333f, 946.6667f, 1449.0f, 1319.0f, 1295.0f, 1330.0f, 1295.0f, 1224.0f, 1473.0f, 1509.0f, 1425.0f, 1307.0f, 1188.0f, 1271.0f, 974.0f, 1378.0f, 832.0f, 1358.0f, 1287.3334f, 1314.8334f, 1357.8334f, 1251.5f, 1170.5f, 1421.5f, 1404.0f, 1391.5f, 1271.3334f, 1235.5f, 1292.8334f, 976.0f, 1348.3334f, 923.0f, 1267.0f, 1255.6666f, 1334.6666f, 1385.6666f, 1208.0f, 1117.0f, 1370.0f, 1299.0f, 1358.0f, 1235.6666f, 1283.0f, 1314.6666f, 978.0f, 1318.6666f, 1014.0f, 1176.0f, 1224.0f, 1354.5f, 1413.5f, 1164.5f, 1063.5f, 1318.5f, 1194.0f, 1324.5f, 1200.0f, 1330.5f, 1336.5f, 980.0f, 1289.0f, 1105.0f, 1085.0f, 1192.3334f, 1374.3334f, 1441.3334f, 1121.0f, 1010.0f, 1267.0f, 1089.0f, 1291.0f, 1164.3334f, 1378.0f, 1358.3334f, 982.0f, 1259.3334f, 1196.0f, 994.0f, 1160.6666f, 1394.1666f, 1469.1666f, 1077.5f, 956.5f, 1215.5f, 984.0f, 1257.5f, 1128.6666f, 1425.5f, 1380.1666f, 984.0f, 1229.6666f, 1287.0f, 903.0f, 1129.0f, 1414.0f, 1497.0f, 1034.0f, 903.0f, 1164.0f, 879.0f, 1224.0f, 1093.0f, 1473.0f, 1402.0f, 986.0f, 1200.0f, 1378.0f, 863.3333f, 1125.0f, 1255.6666f, 1370.3334f, 927.0f, 964.3333f, 1211.5f, 960.1667f, 1196.1666f, 1154.3334f, 1463.1666f, 1366.3334f, 1035.5f, 1136.6666f, 1352.3334f, 823.6667f, 1121.0f, 1097.3333f, 1243.6666f, 820.0f, 1025.6666f, 1259.0f, 1041.3334f, 1168.3334f, 1215.6666f, 1453.3334f, 1330.6666f, 1085.0f, 1073.3334f, 1326.6666f, 784.0f, 1117.0f, 939.0f, 1117.0f, 713.0f, 1087.0f, 1306.5f, 1122.5f, 1140.5f, 1277.0f, 1443.5f, 1295.0f, 1134.5f, 1010.0f, 1301.0f, 744.3333f, 1113.0f, 780.6666f, 990.3333f, 606.0f, 1148.3334f, 1354.0f, 1203.6667f, 1112.6666f, 1338.3334f, 1433.6666f, 1259.3334f, 1184.0f, 946.6666f, 1275.3334f, 704.6667f, 1109.0f, 622.3334f, 863.6667f, 499.0f, 1209.6666f, 1401.5f, 1284.8333f, 1084.8334f, 1399.6666f, 1423.8334f, 1223.6666f, 1233.5f, 883.3334f, 1249.6666f, 665.0f, 1105.0f, 464.0f, 737.0f, 392.0f, 1271.0f, 1449.0f, 1366.0f, 1057.0f, 1461.0f, 1414.0f, 1188.0f, 1283.0f, 820.0f, 1224.0f, 641.3333f, 1126.6666f, 588.6667f, 744.8333f, 518.6667f, 1271.0f, 1350.0f, 1296.6666f, 1084.8334f, 1415.5f, 1344.6666f, 1215.6666f, 1277.0f, 895.1667f, 1130.8334f, 617.6667f, 1148.3334f, 713.3334f, 752.6667f, 645.3334f, 1271.0f, 1251.0f, 1227.3334f, 1112.6666f, 1370.0f, 1275.3334f, 1243.3334f, 1271.0f, 970.3334f, 1037.6666f, 594.0f, 1170.0f, 838.0f, 760.5f, 772.0f, 1271.0f, 1152.0f, 1158.0f, 1140.5f, 1324.5f, 1206.0f, 1271.0f, 1265.0f, 1045.5f, 944.5f, 570.3333f, 1191.6666f, 962.6667f, 768.3333f, 898.6667f, 1271.0f, 1053.0f, 1088.6666f, 1168.3334f, 1279.0f, 1136.6666f, 1298.6666f, 1259.0f, 1120.6667f, 851.3333f, 546.6667f, 1213.3334f, 1087.3333f, 776.1667f, 1025.3333f, 1271.0f, 954.0f, 1019.3334f, 1196.1666f, 1233.5f, 1067.3334f, 1326.3334f, 1253.0f, 1195.8333f, 758.1667f, 523.0f, 1235.0f, 1212.0f, 784.0f, 1152.0f, 1271.0f, 855.0f, 950.0f, 1224.0f, 1188.0f, 998.0f, 1354.0f, 1247.0f, 1271.0f, 665.0f, 513.1667f, 1035.1666f, 1134.8334f, 833.5f, 1031.3334f, 1176.0f, 928.3333f, 950.0f, 1107.1666f, 1162.3334f, 992.0f, 1239.1666f, 1233.1666f, 1265.0f, 756.1667f, 503.33334f, 835.3333f, 1057.6666f, 883.0f, 910.6666f, 1081.0f, 1001.6667f, 950.0f, 990.3333f, 1136.6666f, 986.0f, 1124.3334f, 1219.3334f, 1259.0f, 847.3334f, 493.5f, 635.5f, 980.5f, 932.5f, 790.0f, 986.0f, 1075.0f, 950.0f, 873.5f, 1111.0f, 980.0f, 1009.5f, 1205.5f, 1253.0f, 938.5f, 483.66666f, 435.66663f, 903.3333f, 982.0f, 669.3333f, 891.0f, 1148.3334f, 950.0f, 756.6666f, 1085.3334f, 974.0f, 894.6666f, 1191.6666f, 1247.0f, 1029.6667f, 473.83334f, 235.83337f, 826.1667f, 1031.5f, 548.6667f, 796.0f, 1221.6666f, 950.0f, 639.8334f, 1059.6666f, 968.0f, 779.8334f, 1177.8334f, 1241.0f, 1120.8333f, 464.0f, 36.0f, 749.0f, 1081.0f, 428.0f, 701.0f, 1295.0f, 950.0f, 523.0f, 1034.0f, 962.0f, 665.0f, 1164.0f, 1235.0f, 1212.0f, 604.5f, 198.33334f, 648.0f, 954.3333f, 501.1667f, 807.8333f, 1299.0f, 954.0f, 534.8333f, 994.3333f, 966.0f, 793.6667f, 1177.8334f, 1225.1666f, 1225.8334f, 745.0f, 360.6667f, 547.0f, 827.6666f, 574.3334f, 914.6667f, 1303.0f, 958.0f, 546.6667f, 954.6667f, 970.0f, 922.3334f, 1191.6666f, 1215.3334f, 1239.6666f, 885.5f, 523.0f, 446.0f, 701.0f, 647.5f, 1021.5f, 1307.0f, 962.0f, 558.5f, 915.0f, 974.0f, 1051.0f, 1205.5f, 1205.5f, 1253.5f, 1026.0f, 685.3334f, 345.0f, 574.3333f, 720.6667f, 1128.3334f, 1311.0f, 966.0f, 570.3333f, 875.3333f, 978.0f, 1179.6667f, 1219.3334f, 1195.6666f, 1267.3334f, 1166.5f, 847.6666f, 244.0f, 447.6667f, 793.8333f, 1235.1666f, 1315.0f, 970.0f, 582.1667f, 835.6667f, 982.0f, 1308.3333f, 1233.1666f, 1185.8334f, 1281.1666f, 1307.0f, 1010.0f, 143.0f, 321.0f, 867.0f, 1342.0f, 1319.0f, 974.0f, 594.0f, 796.0f, 986.0f, 1437.0f, 1247.0f, 1176.0f, 1295.0f, 1239.6666f, 994.1667f, 180.66667f, 497.1667f, 938.3333f, 1320.3334f, 1243.6666f, 964.1667f, 588.1667f, 899.0f, 1073.1666f, 1389.5f, 1154.0f, 1160.1666f, 1211.8334f, 1172.3334f, 978.3333f, 218.33334f, 673.3334f, 1009.6667f, 1298.6666f, 1168.3334f, 954.3333f, 582.3333f, 1002.0f, 1160.3334f, 1342.0f, 1061.0f, 1144.3334f, 1128.6666f, 1105.0f, 962.5f, 256.0f, 849.5f, 1081.0f, 1277.0f, 1093.0f, 944.5f, 576.5f, 1105.0f, 1247.5f, 1294.5f, 968.0f, 1128.5f, 1045.5f, 1037.6666f, 946.6667f, 293.6667f, 1025.6667f, 1152.3334f, 1255.3334f, 1017.6666f, 934.6667f, 570.6667f, 1208.0f, 1334.6667f, 1247.0f, 875.0f, 1112.6666f, 962.3333f, 970.3334f, 930.8333f, 331.3333f, 1201.8333f, 1223.6666f, 1233.6666f, 942.3334f, 924.8333f, 564.8333f, 1311.0f, 1421.8333f, 1199.5f, 782.0f, 1096.8334f, 879.1667f, 903.0f, 915.0f, 369.0f, 1378.0f, 1295.0f, 1212.0f, 867.0f, 915.0f, 559.0f, 1414.0f, 1509.0f, 1152.0f, 689.0f, 1081.0f, 796.0f, 970.3333f, 964.5f, 543.1667f, 1385.8334f, 1295.0f, 1241.6666f, 944.1667f, 972.3333f, 717.3334f, 1406.0f, 1483.1666f, 1156.0f, 776.1667f, 1120.6666f, 855.3333f, 1037.6666f, 1014.0f, 717.3334f, 1393.6666f, 1295.0f, 1271.3334f, 1021.3334f, 1029.6666f, 875.6667f, 1398.0f, 1457.3334f, 1160.0f, 863.3334f, 1160.3334f, 914.6667f, 1105.0f, 1063.5f, 891.5f, 1401.5f, 1295.0f, 1301.0f, 1098.5f, 1087.0f, 1034.0f, 1390.0f, 1431.5f, 1164.0f, 950.5f, 1200.0f, 974.0f, 1172.3334f, 1113.0f, 1065.6667f, 1409.3334f, 1295.0f, 1330.6666f, 1175.6667f, 1144.3334f, 1192.3334f, 1382.0f, 1405.6666f, 1168.0f, 1037.6667f, 1239.6666f, 1033.3334f, 1239.6666f, 1162.5f, 1239.8333f, 1417.1666f, 1295.0f, 1360.3334f, 1252.8333f, 1201.6666f, 1350.6666f, 1374.0f, 1379.8334f, 1172.0f, 1124.8333f, 1279.3334f, 1092.6666f, 1307.0f, 1212.0f, 1414.0f, 1425.0f, 1295.0f, 1390.0f, 1330.0f, 1259.0f, 1509.0f, 1366.0f, 1354.0f, 1176.0f, 1212.0f, 1319.0f, 1152.0f, 1334.6666f, 1263.3334f, 1370.3334f, 1274.6666f, 1326.6666f, 1372.1666f, 1318.1666f, 1215.5f, 1509.0f, 1377.8334f, 1272.8334f, 1126.5f, 1223.8334f, 1348.6666f, 1156.0f, 1362.3334f, 1314.6666f, 1326.6666f, 1124.3333f, 1358.3334f, 1354.3334f, 1306.3334f, 1172.0f, 1509.0f, 1389.6666f, 1191.6666f, 1077.0f, 1235.6666f, 1378.3334f, 1160.0f, 1390.0f, 1366.0f, 1283.0f, 974.0f, 1390.0f, 1336.5f, 1294.5f, 1128.5f, 1509.0f, 1401.5f, 1110.5f, 1027.5f, 1247.5f, 1408.0f, 1164.0f, 1417.6666f, 1417.3334f, 1239.3334f, 823.6666f, 1421.6666f, 1318.6666f, 1282.6666f, 1085.0f, 1509.0f, 1413.3334f, 1029.3333f, 978.0f, 1259.3334f, 1437.6666f, 1168.0f, 1445.3334f, 1468.6666f, 1195.6666f, 673.3334f, 1453.3334f, 1300.8334f, 1270.8334f, 1041.5f, 1509.0f, 1425.1666f, 948.1667f, 928.5f, 1271.1666f, 1467.3334f, 1172.0f, 1473.0f, 1520.0f, 1152.0f, 523.0f, 1485.0f, 1283.0f, 1259.0f, 998.0f, 1509.0f, 1437.0f, 867.0f, 879.0f, 1283.0f, 1497.0f, 1176.0f, 1328.5f, 1361.6666f, 1173.8334f, 622.0f, 1348.3334f, 1302.8334f, 1265.0f, 1047.5f, 1404.0f, 1409.3334f, 954.1667f, 889.0f, 1255.3334f, 1392.0f, 1067.1666f, 1184.0f, 1203.3333f, 1195.6666f, 721.0f, 1211.6666f, 1322.6666f, 1271.0f, 1097.0f, 1299.0f, 1381.6666f, 1041.3334f, 899.0f, 1227.6666f, 1287.0f, 958.3333f, 1039.5f, 1045.0f, 1217.5f, 820.0f, 1075.0f, 1342.5f, 1277.0f, 1146.5f, 1194.0f, 1354.0f, 1128.5f, 909.0f, 1200.0f, 1182.0f, 849.5f, 895.0f, 886.6666f, 1239.3334f, 919.0f, 938.3333f, 1362.3334f, 1283.0f, 1196.0f, 1089.0f, 1326.3334f, 1215.6667f, 919.0f, 1172.3334f, 1077.0f, 740.6666f, 750.5f, 728.3334f};

    /**
     * The array reference is kept, not copied, so later writes to it show up on the next render.
     * All three paints take length as their stroke width.
     */
    public void configure(int width, int height, float length, float spread, float density, int padding, int direction, int audioLevel, int audioMode, byte[] waveData) {
        this.length = length;
        this.spread = spread;
        // density takes effect only at the next reset, which derives pointCount from it; padding
        // is read on every draw.
        this.density = density;
        this.padding = padding;
        this.waveData = waveData;
        this.primaryPaint.setStrokeWidth(this.length);
        this.secondaryPaint.setStrokeWidth(this.length);
        this.tertiaryPaint.setStrokeWidth(this.length);
    }

    @Override
    public int getDuration() {
        // A constant 1000, independent of speed and of the period computed in setSpeed.
        return 1000;
    }

    @Override
    public void setSpeed(AnimationSpeed speed) {
        super.setSpeed(speed);
        // This is the number of frames per transition between target heights. It must follow
        // super.setSpeed so it reads the updated speed. Ordinal 0 gives 5 frames and ordinal 2
        // gives 3.
        this.period = 5 - this.speed.ordinal();
    }

    /**
     * Masked ARGB values format as eight hex digits and parse as ARGB. For example, 0xFF00FF00
     * becomes "#A600FF00", and a transparent colour stays transparent.
     */
    public void setColors(int primaryColor, int secondaryColor, int tertiaryColor) {
        // Masking forces the alpha to at most 0xA6
        this.primaryPaint.setColor(Color.parseColor(String.format("#%08X", primaryColor & 0xa6ffffff)));
        // The same mask is applied to each colour. The RGB bits pass through, and only alpha bits
        // that are also set in 0xA6 survive, so an alpha of 0x80 stays 0x80 and 0x5F becomes 0x06.
        this.secondaryPaint.setColor(Color.parseColor(String.format("#%08X", secondaryColor & 0xa6ffffff)));
        this.tertiaryPaint.setColor(Color.parseColor(String.format("#%08X", tertiaryColor & 0xa6ffffff)));
    }

    /**
     * Called once per frame. The layout step runs even while disabled, so enabling later starts
     * from the laid-out baseline.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // -1 is the marker set by reset(). The layout is computed on the first render because the
        // canvas size is only known there, and reset() must have run first to allocate the
        // arrays.
        if (stepX == -1.0F) {
            // The clip rect, not the full canvas, gives the origin and baseline for the points,
            // while the step uses the full canvas width.
            canvas.getClipBounds(clipBounds);
            // The step keeps its fraction: a width of 1000 with 18 points gives 55.55, so the last
            // point reaches the right edge.
            stepX = canvas.getWidth() / (float) pointCount;

            // With pointCount 18 there are 19 points, at x offsets 0, stepX, ... up to 18 * stepX.
            // Start and target heights both equal the baseline, so the first transition starts
            // flat.
            for (int i = 0; i < points.length; ++i) {
                float x = clipBounds.left + i * stepX;
                // The baseline is the top or bottom clip edge, depending on position.
                float y = position == Edge.TOP ? clipBounds.top : clipBounds.bottom;
                startHeights[i] = y;
                targetHeights[i] = y;
                points[i].set(x, y);
            }
        }

        // Nothing is drawn while disabled or while there is no sample data.
        if (enabled) {
            // enabled comes from BaseRenderer. frame does not advance while disabled or without
            // data, so the transition resumes where it stopped.
            if (waveData == null) {
                return;
            }

            if (waveData.length == 0) {
                return;
            }

            // Rewinding drops the previous frame's segments, so the curve is rebuilt from scratch
            // below.
            primaryPath.rewind();
            secondaryPath.rewind();
            // New targets are chosen only at the start of a transition; the other period - 1
            // frames reuse them.
            if (frame == 0) {
                // This is read before the loop overwrites targetHeights, so it is a target from
                // the previous cycle. The index is in 0..pointCount - 1 and never the last point.
                float fixed = targetHeights[random.nextInt(pointCount)];

                // Walks all pointCount + 1 points, including the last, whose target is overwritten
                // after the loop.
                for (int i = 0; i < points.length; i++) {
                    // Both operands are ints, so the product is already whole and Math.ceil leaves
                    // it unchanged. With 1024 samples and 18 points the slice is 56, so i = 0
                    // reads index 56. At i = 18 the index is 1064, which is past the end, so
                    // offset stays 0.
                    int sampleIndex = (int) Math.ceil((waveData.length / pointCount) * (i + 1));
                    // This stays 0 when the index is past the end, which puts the target on the
                    // clip edge it is measured from.
                    int offset = 0;
                    // With fewer samples than pointCount, for example 10 bytes and 18 points, the
                    // slice is 0 and every point reads waveData[0].
                    if (sampleIndex < waveData.length) {
                        // Math.abs widens the byte to an int in 0..128, so adding 128 gives
                        // 128..256, and the byte cast wraps that to -128..0. A sample of 0 gives
                        // -128, ±127 gives -1, and -128 gives 0.
                        offset = (byte) (Math.abs(waveData[sampleIndex]) + 128);
                        // This maps -128..0 onto 0..height with truncating integer division. With
                        // a height of 400, -1 gives 400 + (-400 / 128) = 400 - 3 = 397, and -128
                        // gives 0.
                        offset = canvas.getHeight() + (offset * canvas.getHeight() / 128);
                    }

                    // For TOP the height is measured up from the bottom clip edge. Otherwise it is
                    // measured down from the top clip edge.
                    float target = position == Edge.TOP ? clipBounds.bottom - offset : clipBounds.top + offset;
                    // The previous target becomes the new start, so each transition continues from
                    // where the last one ended.
                    startHeights[i] = targetHeights[i];
                    // The new target is stored only after the start has taken the old one;
                    // swapping these two lines would make every start equal its target and freeze
                    // the wave.
                    targetHeights[i] = target;
                }

                // The last point aims at the height picked earlier instead of its own sample.
                targetHeights[points.length - 1] = fixed;
            }

            // Incrementing before interpolation means the start height itself is never shown; the
            // first frame is already 1/period of the way to the target.
            this.frame++;
            // Restarted at 200 on every frame, so the falloff below depends only on the point
            // index.
            float damping = 200.0F;
            for (int i = 0; i < points.length; ++i) {
                // Linear interpolation. Frame has already been incremented, so it runs 1..period
                // and the last frame reaches the target exactly. For a period of 4 the fractions
                // are 0.25, 0.5, 0.75 and 1.
                points[i].y = startHeights[i] + (float) frame / period * (targetHeights[i] - startHeights[i]);

                // Exact float equality, so only points that land precisely on the canvas height
                // take a table value.
                if (points[i].y == canvas.getHeight()) {
                    // levelTable entries are used in order, one per matching point, and tableIndex
                    // carries over between frames and is not touched by reset().
                    points[i].y = levelTable[tableIndex];

                    // The index goes back to 0 after it reaches length - 2, so the last table
                    // entry is never read.
                    if (tableIndex < levelTable.length - 2) {
                        tableIndex++;
                    } else {
                        tableIndex = 0;
                    }
                }

                // Damping starts at 200, falls by 1.5 per point before the middle, holds at the
                // middle and rises after it. With 19 points the middle index is 9, damping is
                // 186.5 at i = 8 and i = 9, and it climbs back to 200 at i = 18.
                if (i < startHeights.length / 2) {
                    damping -= 1.5f;
                } else if (i > startHeights.length / 2) {
                    damping += 1.5f;
                }

                // Every point is pulled toward the canvas height after interpolation. The middle
                // point keeps 10% of its distance and the first and last points land exactly on
                // it. The others keep 1 - damping / 200, e.g. 0.75% at i = 1 and 6.75% at i = 8
                // for 19 points.
                if (i == startHeights.length / 2) {
                    points[i].y += (canvas.getHeight() - points[i].y) * 9.0F / 10.0F;
                } else if (i != 0 && i != points.length - 1) {
                    // With damping 198.5 at i = 1 and a point 400 px short of the height, the
                    // point moves 397 px and ends 3 px short.
                    points[i].y += (canvas.getHeight() - points[i].y) * damping / 200.0F;
                } else {
                    points[i].y += (canvas.getHeight() - points[i].y) * 10.0F / 10.0F;
                }
            }

            // Resetting here makes the next render choose new targets.
            if (frame == period) {
                frame = 0;
            }

            // Both control points sit at the horizontal midpoint, one at the previous height and
            // one at the current height. This gives each segment flat tangents at its ends. Index
            // 0 is never used.
            for (int i = 1; i < points.length; ++i) {
                // The control points need the final heights of both neighbours, so this loop runs
                // only after every point has been shaped.
                controlPoints1[i].set((points[i].x + points[i - 1].x) / 2.0F, points[i - 1].y);
                controlPoints2[i].set((points[i].x + points[i - 1].x) / 2.0F, points[i].y);
            }

            // Both paths start at the first point, which sits on the canvas height after the pull
            // above.
            primaryPath.moveTo(points[0].x, points[0].y);
            secondaryPath.moveTo(points[0].x, points[0].y);

            for (int i = 1; i < points.length; ++i) {
                // Each cubic runs from point i - 1 to point i, giving pointCount segments that
                // together span the laid-out width.
                primaryPath.cubicTo(controlPoints1[i].x, controlPoints1[i].y, controlPoints2[i].x, controlPoints2[i].y, points[i].x, points[i].y);
                secondaryPath.cubicTo(controlPoints1[i].x, controlPoints1[i].y, controlPoints2[i].x, controlPoints2[i].y, points[i].x, points[i].y);
            }

            // Only FILL closes each path along the bottom edge. Other styles leave an open curve.
            if (fillMode == PaintStyle.FILL) {
                // Drops from the curve's end to the bottom-right corner and runs left along the
                // bottom edge; close() then returns to the first point.
                primaryPath.lineTo(clipBounds.right, clipBounds.bottom);
                primaryPath.lineTo(clipBounds.left, clipBounds.bottom);
                primaryPath.close();
                secondaryPath.lineTo(clipBounds.right, clipBounds.bottom);
                secondaryPath.lineTo(clipBounds.left, clipBounds.bottom);
                secondaryPath.close();
            }

            // Upper band: the wave and its vertical mirror, each drawn three times with a horizontal offset
            canvas.save();
            // padding shifts the band right and down before scaling, so the x offset is in
            // unscaled pixels because the scale comes after it.
            canvas.translate(padding, padding);
            // With a width of 1000 and padding of 20 the factor is 960 / 1100 ≈ 0.873. The wave
            // plus the two 40-unit shifts then spans about 943 px, inside the padded 960.
            canvas.scale((canvas.getWidth() - padding*2) / (canvas.getWidth() * 1.1f), 1);

                // Nested saves let each step undo only its own transforms: the outer pair holds
                // padding and scale, and this one holds the band offset.
                canvas.save();
                // Lifts the band by height / 2.2. With a height of 440 that is 200 px up, before
                // the extra half-height shift below.
                canvas.translate(0, -canvas.getHeight() / 2.2f);
                    canvas.save();
                    // A further half height up, so with a height of 440 the unmirrored curve's
                    // pinned ends, drawn at the canvas height, land at 440 - 200 - 220 = 20 px
                    // before padding.
                    canvas.translate(0, -canvas.getHeight() / 2.0f);
                    canvas.drawPath(primaryPath, primaryPaint);
                    // The copies are shifted in scaled units. The third copy reuses primaryPath
                    // with the tertiary paint.
                    canvas.translate(40, 0);
                    canvas.drawPath(secondaryPath, secondaryPaint);
                    canvas.translate(40, 0);
                    canvas.drawPath(primaryPath, tertiaryPaint);
                    canvas.restore();

                    canvas.save();
                    // This mirrors vertically about the canvas centre row. Every save in a band is
                    // matched by a restore, so the next band starts from the same matrix.
                    canvas.scale(1, -1, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.f);
                    // Applied after the flip, so in the mirrored frame this shift moves the copy
                    // the other way on screen. Its ends meet the unmirrored copy's ends on the
                    // same row, and the curve opens the opposite way.
                    canvas.translate(0, -canvas.getHeight() / 2.0f);
                    canvas.drawPath(primaryPath, primaryPaint);
                    canvas.translate(40, 0);
                    canvas.drawPath(secondaryPath, secondaryPaint);
                    canvas.translate(40, 0);
                    canvas.drawPath(primaryPath, tertiaryPaint);
                    canvas.restore();

                canvas.restore();
            // Restores the matrix from before the band, so the lower band starts from the canvas
            // as draw received it.
            canvas.restore();

            // Lower band, same drawing shifted down
            canvas.save();
            // Vertical padding is negated here, and the band is then moved down instead of up.
            canvas.translate(padding, -padding);
            // The same horizontal scale as the upper band, so the two bands line up column for
            // column.
            canvas.scale((canvas.getWidth() - padding*2) / (canvas.getWidth() * 1.1f), 1);

            canvas.save();
            // Moves the band down by height / 2.2. With a height of 440 and the half-height shifts
            // below, the ends of both copies land at 440 + 200 - 220 = 420 px minus padding.
            canvas.translate(0, canvas.getHeight() / 2.2f);
            canvas.save();
            canvas.translate(0, -canvas.getHeight() / 2.0f);
            // The three stamps repeat the upper band's order and 40-unit steps, so both bands
            // carry the same colour sequence.
            canvas.drawPath(primaryPath, primaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(secondaryPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(primaryPath, tertiaryPaint);
            canvas.restore();

            canvas.save();
            canvas.scale(1, -1, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.f);
            canvas.translate(0, -canvas.getHeight() / 2.0f);
            canvas.drawPath(primaryPath, primaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(secondaryPath, secondaryPaint);
            canvas.translate(40, 0);
            canvas.drawPath(primaryPath, tertiaryPaint);
            canvas.restore();

            canvas.restore();
            // The two restores undo the band offset and then padding plus scale, leaving the
            // canvas as draw received it.
            canvas.restore();
        }
    }

    /**
     * Must run before the first draw and again whenever density changes. It rebuilds every
     * per-wave array and the random source, but leaves tableIndex, the paints and waveData as they
     * are.
     */
    @Override
    public void reset() {
        // The count is truncated from density * 18 and never goes below 3. The arrays hold
        // pointCount + 1 entries so the wave reaches both ends.
        this.pointCount = (int)(this.density * 18.0F);
        // A density of 0.1 gives 1, which is raised to 3; a density of 1 gives 18 steps and 19
        // points.
        if (this.pointCount < 3) {
            this.pointCount = 3;
        }

        // This forces the layout to be recomputed on the next render and restarts the transition
        // cycle.
        this.stepX = -1.0F;
        this.frame = 0;
        // This recomputes period from the current speed.
        this.setSpeed(this.speed);
        // A new unseeded Random is created on each reset, so the last point's choices follow a
        // fresh sequence.
        this.random = new Random();
        // Empty until draw fills it from the canvas, which is why draw computes the layout before
        // anything reads the bounds.
        this.clipBounds = new Rect();
        this.primaryPath = new Path();
        this.secondaryPath = new Path();
        this.startHeights = new float[this.pointCount + 1];
        this.targetHeights = new float[this.pointCount + 1];
        this.points = new PointF[this.pointCount + 1];
        this.controlPoints1 = new PointF[this.pointCount + 1];
        this.controlPoints2 = new PointF[this.pointCount + 1];

        // Every slot gets a PointF here, so draw can call set on any index without a null check.
        for(int i = 0; i < this.points.length; ++i) {
            this.points[i] = new PointF();
            this.controlPoints1[i] = new PointF();
            this.controlPoints2[i] = new PointF();
        }

    }

    /**
     * Empty body: calling it leaves frame, the targets and the paths as they are.
     */
    @Override
    public void cancel(){}
}
