/*
 * Animates an audio waveform as smooth curves drawn in several shifted and mirrored copies.
 * configure() stores the data array, density, margin and stroke width, while reset() builds the
 * point arrays and Path objects that draw() uses, so reset() must run before the first draw(), and
 * after configure() for the density to count. Each draw() lays out x positions once. Every
 * frameCount frames it then samples waveData into new target heights and moves each point from its
 * previous target toward the new one over the frames in between. The points are pulled toward the
 * canvas height, joined by cubic segments into two identical paths, and each path is painted four
 * times per frame.
 */
package app.wave;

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
 * The fields speed, position and enabled are not declared here and come from BaseRenderer.
 */
public class WaveView extends BaseRenderer {
   /**
    * In every copy, primaryPaint draws upperPath and secondaryPaint draws lowerPath; setColors()
    * sets their colour and configure() their stroke width.
    */
   private Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private Paint tertiaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   
   /**
    * -1 tells draw() to lay out x positions on its next call; reset() sets it back, so the layout
    * is recomputed from the next canvas.
    */
   private float stepWidth;
   /**
    * Number of segments; the arrays hold pointCount + 1 points, so both horizontal ends get a
    * point.
    */
   private int pointCount;
   /**
    * frame counts draws within one transition, from 1 up to frameCount, and returns to 0 after the
    * last; 0 means new targets are due.
    */
   private int frame;
   private int frameCount;
   
   private Random random;
   private Rect bounds;
   private Path upperPath;
   private Path lowerPath;
   /**
    * points holds the drawn positions; each controlPoints entry holds one handle of the segment
    * ending at that index, so index 0 of both arrays is never set by draw().
    */
   private PointF[] points;
   private PointF[] controlPoints1;
   private PointF[] controlPoints2;
   /**
    * These are each point's start and end heights for the current transition; at each transition
    * start draw() moves the targets into previousY.
    */
   private float[] previousY;
   private float[] targetY;

   /**
    * draw() reads this array in place; null or empty makes draw() return right after layout.
    */
   protected byte[] waveData;
   
   /**
    * FILL closes both paths down to the bottom of the bounds; any other value leaves them as open
    * curves.
    */
   protected PaintStyle fillStyle = PaintStyle.FILL;
   /**
    * Multiplies the base count of 18 points in reset().
    */
   private float density;
   /**
    * Used as the offset in both directions in draw(), and twice its value is taken off the drawn
    * width.
    */
   private int margin;
   // the stroke width of all paints and the length, as configure() receives them
   private float thickness;
   private float lineLength;

   
   /**
    * Rebuilds all per-point state. For example, density 1.5 gives (int)27.0 = 27 points and arrays
    * of 28. Density 0 gives 0, which is raised to 3.
    */
   @Override public void reset() {
      pointCount = (int)(density * 18);
      if(pointCount < 3) pointCount = 3;

      stepWidth = -1;
      frame = 0;

      // Recomputes frameCount from the speed already held.
      setSpeed(speed);

      random = new Random();
      bounds= new Rect();
      upperPath = new Path();
      lowerPath = new Path();

      previousY= new float[pointCount + 1];
      targetY= new float[pointCount + 1];
      points = new PointF[pointCount + 1];
      controlPoints1 = new PointF[pointCount + 1];
      controlPoints2 = new PointF[pointCount + 1];

      // Each slot needs its own PointF because draw() changes them in place through set() and
      // direct field writes.
      for(int i = 0; i < points.length; i ++) {
         points[i] = new PointF();
         controlPoints1[i] = new PointF();
         controlPoints2[i] = new PointF();
      }
   }
   
   /**
    * frameCount is the number of draws per transition: ordinal 0 gives 5 and ordinal 2 gives 3.
    * Because frame / frameCount reaches exactly 1 on the last frame, points land on their targets
    * before new targets are picked.
    */
   @Override public void setSpeed(AnimationSpeed speed) {
      super.setSpeed(speed);
      frameCount = 5 - this.speed.ordinal();
   }

   @Override public void draw(Canvas canvas, Paint paint) {
      // Layout runs once after each reset(); x stays fixed from then on and only y is animated.
      if(stepWidth == -1) {
         canvas.getClipBounds(bounds);
         // The step keeps its fraction, so width 1000 with 18 points gives 55.56 and the last
         // point lands on the right edge.
         stepWidth = canvas.getWidth() / (float) pointCount;

         for(int i = 0; i < points.length; i ++) {
            float x = bounds.left + i * stepWidth;
            // Every point starts on the edge chosen by position, with its previous and target
            // heights equal, so the first transition starts from that edge.
            float y = position == Edge.TOP ? bounds.top : bounds.bottom;

            previousY[i] = y;
            targetY[i] = y;
            points[i].set(x, y);
         }
      }

      // Layout above still runs when disabled or without data, so it is ready once data arrives.
      if(!enabled || waveData == null || waveData.length == 0) 
         return;

      // rewind() empties each path but keeps its storage, since both paths are rebuilt on every
      // draw.
      upperPath.rewind();
      lowerPath.rewind();

      if(frame == 0) {
         // This is read before the loop overwrites targetY, so the last point gets the previous
         // transition's target of a random point in 0..pointCount-1.
         float endTargetY = targetY[random.nextInt(pointCount)];
         for(int i = 0; i < points.length; i ++) {
            // The division is an integer one and happens before ceil. With 1024 bytes and 18
            // points the step is 56, so i = 0 samples index 56 and i = 17 samples index 1008. i =
            // 18 gives 1064, which is past the end and leaves the height at 0.
            int dataPosition = (int)Math.ceil(waveData.length / pointCount * (i + 1));

            int waveHeight = 0;
            if(dataPosition < waveData.length) {
               // The magnitude is shifted by 128 and narrowed to a byte. For height 1000, sample 0
               // gives -128 * 1000 / 128 + 1000 = 0. Sample -20 gives 148, which becomes -108, so
               // -843 + 1000 = 157. Sample -128 gives 256, which becomes 0, so the height is 1000.
               waveHeight = (byte)(Math.abs(waveData[dataPosition]) + 128) * canvas.getHeight() / 128;
               waveHeight+=canvas.getHeight();
            } 

            // For TOP the offset is measured up from the bottom of the bounds; otherwise it is
            // measured down from the top.
            float targetHeight = position == Edge.TOP ? bounds.bottom - waveHeight : bounds.top + waveHeight;

            // The old target becomes the new start, which is where the point ended, because the
            // last frame's ratio was 1.
            previousY[i] = targetY[i];
            targetY[i] = targetHeight;
         }

         targetY[points.length -1] = endTargetY;
      }

      // frame is incremented before interpolating, so the first frame of a transition already uses
      // ratio 1/frameCount, not 0.
      frame ++;

      for(int i = 0; i < points.length; i++) {
         float ratio = frame / (float)frameCount;
         // With frameCount 5 and frame 2, a point moving from 800 to 300 sits at 800 + 0.4 * -500
         // = 600.
         points[i].y = previousY[i] + (ratio * (targetY[i] - previousY[i]));

	        // a point lying exactly on the canvas height takes the next value of the height table
	        if(points[i].y == canvas.getHeight()) {
	        	points[i].y = heightTable[heightIndex];
	        	// The index runs from 0 through length - 2 and then restarts at 0.
	        	if(heightIndex < heightTable.length -2) {
	        		heightIndex+=1;
	        	}else {
	        		heightIndex = 0;
	        	}
	        	
	        }
        
		// inner points move 98% of the way to the canvas height, the end points all the way
		if(i != 0 && i != points.length -1) {
		// For height 1000, an inner point at 500 ends at 500 + 500 * 0.98 = 990.
		points[i].y = points[i].y + (canvas.getHeight() - points[i].y) * 9.8f / 10.0f;
		}else {
		// End points land exactly on the canvas height whatever came before, including a table
		// value. These adjustments change only points, never previousY or targetY, so they do not
		// build up across frames.
		points[i].y = points[i].y + (canvas.getHeight() - points[i].y) * 10.0f / 10.0f;
		}
      }

      // Ending the cycle here makes the next draw() pick new targets.
      if(frame == frameCount)
         frame = 0;

      // Both handles sit at the x midpoint: the first at the left point's height and the second at
      // the right point's height. Each segment therefore leaves and enters its ends horizontally,
      // and neighbouring segments join without a corner. The loop starts at 1 because each segment
      // needs its left neighbour.
      for(int i = 1; i < points.length; i ++) {
         controlPoints1[i].set((points[i].x + points[i-1].x) /2, points[i-1].y);
         controlPoints2[i].set((points[i].x + points[i-1].x) /2, points[i].y);
      }

      // The two paths get identical geometry; they differ only in paint and in the 80-unit shift
      // applied when drawing.
      upperPath.moveTo(points[0].x, points[0].y);
      lowerPath.moveTo(points[0].x, points[0].y);

      for(int i = 1; i < points.length; i ++) {
         upperPath.cubicTo(controlPoints1[i].x, controlPoints1[i].y, 
                           controlPoints2[i].x, controlPoints2[i].y,
                           points[i].x, points[i].y);

         lowerPath.cubicTo(controlPoints1[i].x, controlPoints1[i].y, 
               controlPoints2[i].x, controlPoints2[i].y,
               points[i].x, points[i].y);
      }

      // Closing runs from the last point to the bottom-right and bottom-left corners of the clip
      // bounds and back to the first point, so the area below the curve is filled.
      if(fillStyle == PaintStyle.FILL) {
         upperPath.lineTo(bounds.right, bounds.bottom);
         upperPath.lineTo(bounds.left, bounds.bottom);
         upperPath.close();

         lowerPath.lineTo(bounds.right, bounds.bottom);
         lowerPath.lineTo(bounds.left, bounds.bottom);
         lowerPath.close();
      }
     
      // both paths and their vertical mirror, shifted down
      canvas.save();
      // Shifts right and up by margin, then squeezes x. Width 1000 with margin 50 gives 900 / 1100
      // ≈ 0.818.
      canvas.translate(margin, -margin);
      canvas.scale((canvas.getWidth() - 2*margin) / (canvas.getWidth() * 1.1f), 1.0f);
      canvas.save();
      // Moves this block down by height / 2.2, for example about 909 for height 2000, before the
      // inner shift of -height / 2 places the path.
      canvas.translate(0, canvas.getHeight()/2.2f);
       canvas.save();
       canvas.translate(0, -canvas.getHeight()/2.0f);
	   canvas.drawPath(upperPath, primaryPaint);
	   // This shift comes after the scale, so on screen it is 80 times the x scale, about 65 for
	   // the scale above.
	   canvas.translate(80,0);
	   canvas.drawPath(lowerPath,secondaryPaint);
       
       // Returns to the state after the height / 2.2 shift, dropping both the -height / 2 shift
       // and the 80-unit shift.
       canvas.restore();
       canvas.save();
       // Flips vertically about the centre line of the current space, so this pair mirrors the
       // pair above.
       canvas.scale(1.0f, -1.0f,canvas.getWidth()/2.0f,canvas.getHeight()/2.0f);
       canvas.translate(0, -canvas.getHeight()/2.0f);
	   canvas.drawPath(upperPath, primaryPaint);
	   canvas.translate(80,0);
	   canvas.drawPath(lowerPath, secondaryPaint);
       canvas.restore();
       canvas.restore();
      // Each block pairs its four save() calls with four restore() calls, so draw() leaves the
      // canvas matrix as it found it.
      canvas.restore();
      
      // both paths and their vertical mirror, shifted up
      canvas.save();
      // This block repeats the first with the vertical offsets negated: up by margin and by height
      // / 2.2 instead of down.
      canvas.translate(margin, margin);

      canvas.scale((canvas.getWidth() - 2*margin) / (canvas.getWidth() * 1.1f), 1.0f);
      canvas.save();
      canvas.translate(0, -canvas.getHeight()/2.2f);
       canvas.save();
       canvas.translate(0, -canvas.getHeight()/2.0f);
	   canvas.drawPath(upperPath, primaryPaint);
	   canvas.translate(80,0);
	   canvas.drawPath(lowerPath,secondaryPaint);
       
       canvas.restore();
       canvas.save();
       canvas.scale(1.0f, -1.0f,canvas.getWidth()/2.0f,canvas.getHeight()/2.0f);
       canvas.translate(0, -canvas.getHeight()/2.0f);
	   canvas.drawPath(upperPath, primaryPaint);
	   canvas.translate(80, 0);
	   canvas.drawPath(lowerPath, secondaryPaint);
       canvas.restore();
       canvas.restore();
      
      canvas.restore();
   }

   @Override public int getDuration() {
      return 1000;
   }

   @Override public void cancel() {
   }

   /**
    * The mask is bitwise, not a clamp: alpha 0x80 stays 0x80, but alpha 0x59 shares no set bits
    * with 0xA6 and becomes 0x00, which makes that paint invisible.
    */
   public void setColors(int color, int color2, int color3) {

	   // The mask caps alpha bits at 0xA6 and keeps RGB. For example, 0xFF336699 becomes
	   // "#A6336699". Eight digits are always printed, so a masked alpha of 0 stays transparent.
	   primaryPaint.setColor(Color.parseColor(String.format("#%08X", (0xA6FFFFFF & color))));
	      secondaryPaint.setColor(Color.parseColor(String.format("#%08X", (0xA6FFFFFF & color2))));
	      tertiaryPaint.setColor(Color.parseColor(String.format("#%08X", (0xA6FFFFFF & color3))));
   } 
   
   // the thickness also sets the stroke width of all paints; the size is the margin
   public void configure(
		   int width,
           int height,
           float thickness,
           float length,
           float density,
		   int size,
           int direction,
		   int audioLevel,
           int audioMode,
           byte[] waveData
          ) {
	   // Values take effect at different times: margin, waveData and stroke width on the next
	   // draw(), and density only on the next reset(), which rebuilds the arrays.
	   this.thickness = thickness;
       this.lineLength = length;
       this.density = density;
       // Only the caller's array reference is kept, so later writes into it show up in the next
       // transition's sampling.
       this.waveData = waveData;
       this.margin = size;

       primaryPaint.setStrokeWidth(thickness);
       secondaryPaint.setStrokeWidth(thickness);
       tertiaryPaint.setStrokeWidth(thickness);
    
   }
   
   /**
    * The index is shared by all points and all frames, and reset() never clears it.
    */
   private int heightIndex = 0;
   /**
    * draw() reads this table in order through heightIndex. A value lasts only until the pull
    * toward the canvas height right after it: with height 1000, 700 becomes 700 + 300 * 0.98 = 994
    * for an inner point.
    */
   private float[] heightTable = {(float)962.5,(float)1247,(float)309.5,(float)921,(float)1235.5,(float)1021.5,(float)873,(float)1259.5,(float)938.5,(float)1212,(float)1182,
   		(float)588,(float)1005.6666,(float)1255,(float)835.3333,(float)1010,(float)1310.3334,(float)388.6667,(float)800.3333,(float)1247.3334,(float)1160,
   		(float)815.6666,(float)1216,(float)847.3333,(float)1243.6666,(float)1160.3334,(float)594,(float)900.8334,(float)1209.5,(float)851.1667,(float)1057.5,
   		(float)1373.6666,(float)467.8333,(float)679.6667,(float)1259.1666,(float)1298.5,(float)758.3334,(float)1172.5,(float)756.1667,(float)1275.3334,
   		(float)1138.6666,(float)600,(float)796,(float)1164,(float)867,(float)1105,(float)1437,(float)547,(float)559,(float)1271,(float)1437,(float)701,
   		(float)1129,(float)665,(float)1307,(float)1117,(float)606,(float)827.6667,(float)1156.1666,(float)902.6667,(float)1079.1666,(float)1407.3334,(float)537,
   		(float)693.5,(float)1225.5,(float)1383.6666,(float)710.8333,(float)1037.8334,(float)750.1667,(float)1223.8334,(float)1081.3334,(float)615.8333,(float)859.3333,
   		(float)1148.3334,(float)938.3333,(float)1053.3334,(float)1377.6666,(float)527,(float)828,(float)1180,(float)1330.3334,(float)720.6667,(float)946.6666,
   		(float)835.3334,(float)1140.6666,(float)1045.6666,(float)625.6667,(float)891,(float)1140.5,(float)974,(float)1027.5,(float)1348,(float)517,(float)962.5,
   		(float)1134.5,(float)1277,(float)730.5,(float)855.5,(float)920.5,(float)1057.5,(float)1010,(float)635.5,(float)922.6667,(float)1132.6666,(float)1009.6667,
   		(float)1001.6667,(float)1318.3334,(float)507,(float)1097,(float)1089,(float)1223.6666,(float)740.3333,(float)764.3333,(float)1005.6667,(float)974.3333,
   		(float)974.3333,(float)645.3333,(float)954.3333,(float)1124.8334,(float)1045.3334,(float)975.8334,(float)1288.6666,(float)497,(float)1231.5,(float)1043.5,
   		(float)1170.3334,(float)750.1667,(float)673.1667,(float)1090.8333,(float)891.1667,(float)938.6667,(float)655.1667,(float)986,(float)1117,(float)1081,
   		(float)950,(float)1259,(float)487,(float)1366,(float)998,(float)1117,(float)760,(float)582,(float)1176,(float)808,(float)903,(float)665,
   		(float)1051.3334,(float)1136.6666,(float)1142.3334,(float)853.1667,(float)1253.1666,(float)659.1667,(float)1338.3334,(float)1069.1666,(float)994.1667,
   		(float)756.1667,(float)629.5,(float)1156.1666,(float)738.6667,(float)952.5,(float)704.6667,(float)1116.6666,(float)1156.3334,(float)1203.6666,(float)756.3333,
   		(float)1247.3334,(float)831.3334,(float)1310.6666,(float)1140.3334,(float)871.3333,(float)752.3333,(float)677,(float)1136.3334,(float)669.3333,(float)1002,
   		(float)744.3333,(float)1182,(float)1176,(float)1265,(float)659.5,(float)1241.5,(float)1003.5,(float)1283,(float)1211.5,(float)748.5,(float)748.5,(float)724.5,
   		(float)1116.5,(float)600,(float)1051.5,(float)784,(float)1247.3334,(float)1195.6666,(float)1326.3334,(float)562.6666,(float)1235.6666,(float)1175.6667,
   		(float)1255.3334,(float)1282.6667,(float)625.6666,(float)744.6667,(float)772,(float)1096.6666,(float)530.6666,(float)1101,(float)823.6667,(float)1312.6666,
   		(float)1215.3334,(float)1387.6666,(float)465.83334,(float)1229.8334,(float)1347.8333,(float)1227.6666,(float)1353.8333,(float)502.83337,(float)740.8333,
   		(float)819.5,(float)1076.8334,(float)461.33334,(float)1150.5,(float)863.3333,(float)1378,(float)1235,(float)1449,(float)369,(float)1224,(float)1520,
   		(float)1200,(float)1425,(float)380,(float)737,(float)867,(float)1057,(float)392,(float)1200,(float)903,(float)1259.1666,(float)1114.3334,
   		(float)1443.1666,(float)507.5,(float)1204.1666,(float)1498.3334,(float)1231.6666,(float)1349.8334,(float)394,(float)796.3333,(float)841.3333,
   		(float)1033.3334,(float)510.83334,(float)1174.1666,(float)982.1667,(float)1140.3334,(float)993.6666,(float)1437.3334,(float)646,(float)1184.3334,
   		(float)1476.6666,(float)1263.3334,(float)1274.6666,(float)408,(float)855.6667,(float)815.6667,(float)1009.6667,(float)629.6667,(float)1148.3334,
   		(float)1061.3334,(float)1021.5,(float)873,(float)1431.5,(float)784.5,(float)1164.5,(float)1455,(float)1295,(float)1199.5,(float)422,(float)915,(float)790,
   		(float)986,(float)748.5,(float)1122.5,(float)1140.5,(float)902.6666,(float)752.3333,(float)1425.6666,(float)923,(float)1144.6666,(float)1433.3334,
   		(float)1326.6666,(float)1124.3333,(float)436,(float)974.3334,(float)764.3333,(float)962.3333,(float)867.3334,(float)1096.6666,(float)1219.6667,
   		(float)783.8334,(float)631.6667,(float)1419.8334,(float)1061.5,(float)1124.8334,(float)1411.6666,(float)1358.3334,(float)1049.1667,(float)450,
   		(float)1033.6666,(float)738.6667,(float)938.6667,(float)986.1666,(float)1070.8334,(float)1298.8333,(float)665,(float)511,(float)1414,(float)1200,
   		(float)1105,(float)1390,(float)1390,(float)974,(float)464,(float)1093,(float)713,(float)915,(float)1105,(float)1045,(float)1378,(float)690.8333,
   		(float)669.3334,(float)1328.8334,(float)1140.6666,(float)1150.5,(float)1285,(float)1394,(float)980,(float)497.5,(float)1047.5,(float)673.3333,(float)873.3333,
   		(float)1087.1666,(float)1001.5,(float)1348.3334,(float)716.6667,(float)827.6667,(float)1243.6666,(float)1081.3334,(float)1196,(float)1180,(float)1398,
   		(float)986,(float)531,(float)1002,(float)633.6667,(float)831.6667,(float)1069.3334,(float)958,(float)1318.6666,(float)742.5,(float)986,(float)1158.5,
   		(float)1022,(float)1241.5,(float)1075,(float)1402,(float)992,(float)564.5,(float)956.5,(float)594,(float)790,(float)1051.5,(float)914.5,(float)1289,
   		(float)768.3333,(float)1144.3334,(float)1073.3333,(float)962.6666,(float)1287,(float)970,(float)1406,(float)998,(float)598,(float)911,(float)554.3333,
   		(float)748.3333,(float)1033.6666,(float)871,(float)1259.3334,(float)794.1666,(float)1302.6666,(float)988.1667,(float)903.3334,(float)1332.5,(float)865,
   		(float)1410,(float)1004,(float)631.5,(float)865.5,(float)514.6667,(float)706.6667,(float)1015.8333,(float)827.5,(float)1229.6666,(float)820,(float)1461,
   		(float)903,(float)844,(float)1378,(float)760,(float)1414,(float)1010,(float)665,(float)820,(float)475,(float)665,(float)998,(float)784,(float)1200,
   		(float)885.3333,(float)1467,(float)841.6667,(float)838,(float)1197.8334,(float)756.1667,(float)1392.1666,(float)1041.6666,(float)775.8333,(float)915,
   		(float)568.1667,(float)667,(float)960.3333,(float)861.1667,(float)1110.8334,(float)950.6667,(float)1473,(float)780.3333,(float)832,(float)1017.6666,
   		(float)752.3333,(float)1370.3334,(float)1073.3334,(float)886.6667,(float)1010,(float)661.3334,(float)669,(float)922.6667,(float)938.3334,(float)1021.6666,
   		(float)1016,(float)1479,(float)719,(float)826,(float)837.5,(float)748.5,(float)1348.5,(float)1105,(float)997.5,(float)1105,(float)754.5,(float)671,(float)885,
   		(float)1015.5,(float)932.5,(float)1081.3334,(float)1485,(float)657.6666,(float)820,(float)657.3333,(float)744.6667,(float)1326.6666,(float)1136.6666,
   		(float)1108.3334,(float)1200,(float)847.6667,(float)673,(float)847.3333,(float)1092.6667,(float)843.3333,(float)1146.6666,(float)1491,(float)596.3334,
   		(float)814,(float)477.1667,(float)740.8333,(float)1304.8334,(float)1168.3334,(float)1219.1666,(float)1295,(float)940.8333,(float)675,(float)809.6667,
   		(float)1169.8333,(float)754.1667,(float)1212,(float)1497,(float)535,(float)808,(float)297,(float)737,(float)1283,(float)1200,(float)1330,(float)1390,
   		(float)1034,(float)677,(float)772,(float)1247,(float)665,(float)1105,(float)1378.1666,(float)693.3334,(float)924.8333,(float)423.6667,(float)721.1667,
   		(float)1310.6666,(float)1182.1666,(float)1300.3334,(float)1354.3334,(float)1043.8334,(float)809.6667,(float)768.1667,(float)1074.8334,(float)775.8333,
   		(float)998,(float)1259.3334,(float)851.6667,(float)1041.6666,(float)550.3334,(float)705.3333,(float)1338.3334,(float)1164.3334,(float)1270.6666,
   		(float)1318.6666,(float)1053.6666,(float)942.3334,(float)764.3333,(float)902.6666,(float)886.6667,(float)891,(float)1140.5,(float)1010,(float)1158.5,
   		(float)677,(float)689.5,(float)1366,(float)1146.5,(float)1241,(float)1283,(float)1063.5,(float)1075,(float)760.5,(float)730.5,(float)997.5,(float)784,
   		(float)1021.6666,(float)1168.3334,(float)1275.3334,(float)803.6667,(float)673.6667,(float)1393.6666,(float)1128.6666,(float)1211.3334,(float)1247.3334,
   		(float)1073.3334,(float)1207.6667,(float)756.6667,(float)558.3333,(float)1108.3334,(float)677,(float)902.8334,(float)1326.6666,(float)1392.1666,
   		(float)930.3333,(float)657.8333,(float)1421.3334,(float)1110.8334,(float)1181.6666,(float)1211.6666,(float)1083.1666,(float)1340.3333,(float)752.8333,
   		(float)386.1667,(float)1219.1666,(float)570,(float)784,(float)1485,(float)1509,(float)1057,(float)642,(float)1449,(float)1093,(float)1152,
   		(float)1176,(float)1093,(float)1473,(float)749,(float)214,(float)1330,(float)623.5,(float)869.1667,(float)1395.8334,(float)1419.8334,(float)1078.8334,
   		(float)719.1667,(float)1445,(float)1160.3334,(float)1205.5,(float)1189.8334,(float)1083.1666,(float)1453.1666,(float)802.3333,(float)356.5,(float)1355.8334,
   		(float)677,(float)954.3334,(float)1306.6666,(float)1330.6666,(float)1100.6666,(float)796.3334,(float)1441,(float)1227.6666,(float)1259,(float)1203.6666,
   		(float)1073.3334,(float)1433.3334,(float)855.6667,(float)499,(float)1381.6666,(float)730.5,(float)1039.5,(float)1217.5,(float)1241.5,(float)1122.5,(float)873.5,
   		(float)1437,(float)1295,(float)1312.5,(float)1217.5,(float)1063.5,(float)1413.5,(float)909,(float)641.5,(float)1407.5,(float)784,(float)1124.6667,
   		(float)1128.3333,(float)1152.3333,(float)1144.3334,(float)950.6667,(float)1433,(float)1362.3334,(float)1366,(float)1231.3334,(float)1053.6666,
   		(float)1393.6666,(float)962.3334,(float)784,(float)1433.3334,(float)837.5,(float)1209.8333,(float)1039.1667,(float)1063.1667,(float)1166.1666,
   		(float)1027.8333,(float)1429,(float)1429.6666,(float)1419.5,(float)1245.1666,(float)1043.8334,(float)1373.8334,(float)1015.6666,(float)926.5,
   		(float)1459.1666,(float)891,(float)1295,(float)950,(float)974,(float)1188,(float)1105,(float)1425,(float)1497,(float)1473,(float)1259,(float)1034,
   		(float)1354,(float)1069,(float)1069,(float)1485,(float)960.3333,(float)1190,(float)833.3333,(float)1039.3334,(float)1223.6666,(float)1144.5,
   		(float)1320.1666,(float)1405.8334,(float)1457.1666,(float)1231.3334,(float)1075.5,(float)1290.6666,(float)1120.5,(float)1106.6666,(float)1453.3334,
   		(float)1029.6666,(float)1085,(float)716.6666,(float)1104.6666,(float)1259.3334,(float)1184,(float)1215.3334,(float)1314.6666,(float)1441.3334,
   		(float)1203.6666,(float)1117,(float)1227.3334,(float)1172,(float)1144.3334,(float)1421.6666,(float)1099,(float)980,(float)600,(float)1170,(float)1295,
   		(float)1223.5,(float)1110.5,(float)1223.5,(float)1425.5,(float)1176,(float)1158.5,(float)1164,(float)1223.5,(float)1182,(float)1390,(float)1168.3334,
   		(float)875,(float)483.3333,(float)1235.3334,(float)1330.6666,(float)1263,(float)1005.6666,(float)1132.3333};
   
   
}
