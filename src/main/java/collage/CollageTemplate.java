/*
 * Turns an ordered list of CollageCell corners into a drawable, inset cell shape.
 * computeLinePoints finds the polygon's area centroid, projects it onto every side, moves each
 * side inward or outward by spacing and intersects neighbouring sides to get new corners.
 * scaledPoints maps those corners through offset and gap and reorders them to match cell order.
 * createPath, getBounds and getDividers all build on scaledPoints, and shiftCells moves corners by
 * the ids that getDividers records. center, outline and cutFlags are overwritten by each
 * computation.
 */
package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import app.util.AssetBitmapUtil;

public class CollageTemplate {

    /**
     * Describes a draggable boundary between cells.
     */
    public class Divider {
        /**
         * Holds the shared leftId on side-0 dividers; side-1 dividers leave it 0 and carry the
         * rightId in otherSide.
         */
        private int firstCell = 0;
        /**
         * Stays -1 unless setEdgeIndex is called; getDividers does not set it.
         */
        private int edgeIndex = -1;
        private Point midpoint = new Point();
        /**
         * 0 for a boundary between cells sharing a leftId, which shiftCells moves along x; 1 for a
         * shared rightId, moved along y.
         */
        private int side = 0;
        int minX = 3060;
        int maxX = 3060;
        int minY = -3060;
        int maxY = -3060;
        private int otherSide=0;

        public int getEdgeIndex() {
            return edgeIndex;
        }


        public int getMaxX() {
            return maxX;
        }

        public int getMaxY() {
            return maxY;
        }

        public Point getMidpoint() {
            return midpoint;
        }

        public int getSide() {
            return side;
        }

        public int getFirstCell() {
            return firstCell;
        }

        public int getOtherSide() {
            return otherSide;
        }

        public void setEdgeIndex(int edgeIndex) {
            this.edgeIndex = edgeIndex;
        }


        public void setMaxX(int x) {
            this.maxX = x;
        }

        public void setMaxY(int x) {
            this.maxY = x;
        }


        public void setSide(int side) {
            this.side = side;
        }

        public void setFirstCell(int cell) {
            this.firstCell = cell;
        }

        public void setOtherSide(int otherSide) {
            this.otherSide = otherSide;
        }
    }

    private final int limit=200;
    /**
     * Corner cells in polygon order; each entry and the next, plus the last with the first, form
     * the sides.
     */
    private List cells;
    private int cellCount=0;
    private int offset=0;
    private float spacing=0;
    private Context context;
    /**
     * computeLinePoints recomputes this on every call, while getBounds and computeEdgePoints fill
     * it only when null.
     */
    PointF center;
    private boolean flipped = false;
    List outline=null;
    /**
     * One Boolean per edge point, in the order computeEdgePoints returns them: true moves that
     * side outward by spacing, false inward. Every constructor creates it because
     * computeEdgePoints clears it before refilling.
     */
    List cutFlags	;
    private String templateName;
    private boolean strokeEnabled=true;
    private boolean fillEnabled=true;

    public void setFlipped(boolean b) {
        this.flipped = b;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public CollageTemplate(List cells, int cellCount, int offset, int spacing) {
        this.cells = cells;
        this.cellCount = cellCount;
        this.offset = offset;
        this.spacing = spacing;
        cutFlags = new ArrayList();
    }

    public CollageTemplate(List cells, int cellCount, int offset, int spacing, String templateName, Context c) {
        this.cells = cells;
        this.cellCount = cellCount;
        this.offset = offset;
        this.spacing = spacing;
        cutFlags = new ArrayList();
        this.templateName = templateName;
        this.context = c;
    }

    public CollageTemplate() {

        cutFlags=new ArrayList();
    }

    /**
     * The x difference is rounded before dividing: start (0,0), p2 (3,4) gives 3/5 = 0.6. A
     * difference under 0.5 in size rounds to 0, which computeLinePoints treats as a vertical ray.
     */
    private double cosAngle(PointF start, PointF p2) {
        double cos;
        double dx; // horizontal component of hypotenuse
        double len; // length of hypotenuse
        dx = Math.round(p2.x - start.x);
        len = Math.sqrt((p2.x - start.x) * (p2.x - start.x) + (p2.y - start.y) * (p2.y - start.y));
        cos = dx / len;
        return cos;
    }


    public List scaledPoints(float gap) {
        List scaledPoints = new ArrayList();
        List<PointF> points = getLinePoints(gap);
        // A negative offset skips scaling and returns an empty list.
        if (this.offset > -1) {
            float factor = (3060 - offset  * 2) / 3060.0F; //scale
            for (int i = 0; i < points.size(); i ++) {
                PointF p = points.get(i);
                Point p2 = new Point();
                // Points left of center subtract 0.5 before truncation and others add 1.91: with
                // offset 30 (factor ≈ 0.9804), x 1000 gives (int)(980.39 - 0.5) + 30 = 1009 and x
                // 2000 gives (int)(1960.78 + 1.91) + 30 = 1992.
                if (p.x < center.x) {
                    p2.x = (int) (p.x * factor - 0.5f) + offset ;//left
                } else {
                    p2.x = (int) (p.x * factor + 1.91f) + offset ;//right
                }
                // y, offset included, is also multiplied by gap, stretching shape and margin
                // vertically.
                if (p.y < center.y) {
                    p2.y = (int) (p.y * factor * gap - 0.5f + this.offset * gap);//top
                } else {
                    p2.y = (int) (p.y * factor * gap + 1.91f + this.offset * gap);//bottom
                }
                // computeLinePoints returns the point near corner k+1 at index k and the one near
                // corner 0 last, so moving the last to index 0 lines point k up with cell k, which
                // createPath and getDividers rely on.
                if ( i == points.size() - 1) {
                    scaledPoints.add(0, p2);
                } else {
                    scaledPoints.add(p2);
                }
            }
        }
        return scaledPoints;

    }

    /**
     * Corners (10,40), (50,5), (30,60) give Rect(10, 5, 50, 60). An empty list from a negative
     * offset throws at get(0).
     */
    public Rect getBounds(float gap) {
        if (center == null) {
            center = computeCentroid();
        }
        List<Point> scaledPoints = scaledPoints(gap);
        int minX =  scaledPoints.get(0).x;
        int minY =  scaledPoints.get(0).y;
        int maxY = minY, maxX = minX;
        for (int i = 0; i < scaledPoints.size(); i++) {
            int x = scaledPoints.get(i).x;
            int y = scaledPoints.get(i).y;
            if (maxX<x) {
                maxX=x;
            }
            if (maxY<y) {
                maxY=y;
            }
            if (minX>x) {
                minX=x;
            }
            if (minY>y) {
                minY=y;
            }
        }
        Rect rect = new Rect(minX,minY,maxX, maxY);
        return rect;
    }

    /**
     * Each edge point is the foot of the perpendicular from center to one side. The closing side
     * joins the first and last corners, so the result has one point per cell. Needs at least one
     * cell, since cells.get(0) is read after the loop.
     */
    public List computeEdgePoints() {
        if (center == null) {
            center = computeCentroid();
        }
        List edges = new ArrayList(); //compute points on outer edge
        cutFlags.clear();
        for (int i = 0; i < cells.size() - 1; i++) {
            PointF p = toPointF( ((CollageCell) cells.get(i)).getPoint());
            PointF next = toPointF( ((CollageCell) cells.get(i + 1)).getPoint());
            PointF p1 = projectPoint(p, next, center);
            //keep track whether edge cutter of edge follower
            if (((CollageCell) cells.get(i)).getWeight() != 0 && ((CollageCell) cells.get(i + 1)).getWeight() != 0 && ((CollageCell) cells.get(i)).getWeight() == ((CollageCell) cells.get(i + 1)).getWeight()) {
                // Reached only when both corners carry the same non-zero weight, such as 2 and 2;
                // 0 and 0, or 2 and 3, record false.
                cutFlags.add(true);
            } else {
                cutFlags.add(false);
            }
            edges.add(p1);
        }
        PointF p = toPointF( ( (CollageCell) cells.get(0)).getPoint());//first
        PointF next = toPointF( ((CollageCell) cells.get(cells.size() - 1)).getPoint());
        PointF p1 = projectPoint(p, next, center);
        if (((CollageCell) cells.get(0)).getWeight() != 0 && ((CollageCell) cells.get(cells.size() - 1)).getWeight() != 0 && ((CollageCell) cells.get(0)).getWeight() == ((CollageCell) cells.get(cells.size() - 1)).getWeight()) {
            cutFlags.add(true);
        } else {
            cutFlags.add(false);
        }
        edges.add(p1);
        return edges;
    }

    /**
     * Scale 1 and left/top 0 leave the intersections unchanged.
     */
    public List<PointF> getLinePoints(float gap) {
        List<PointF> gapPoints;
        CollageTemplate template = this;
        gapPoints = template.computeLinePoints(1, 1, 0, 0, gap);
        return gapPoints;
    }

    /**
     * Each returned corner is mapped as (v - left or top) * scale; outline and cutFlags are
     * refreshed as side effects.
     */
    public List computeLinePoints(float scale, float scale2, int left, int top, float gap) {

        center = computeCentroid();
        PointF p;
        List edges = computeEdgePoints();
        outline = edges;
        List scaledPoints = new ArrayList();
        List linePoints = new ArrayList();
        List<LineEquation> equations = new ArrayList();
        for (int i = 0; i < edges.size(); i++) {
            double cos = cosAngle(center, (PointF) edges.get(i)); // which side of center
            double len = distance(center, ((PointF) edges.get(i))); // from center to edge
            float x = center.x;
            // The edge point slides along the ray from center: center (0,0), edge (60,80), spacing
            // 10 and no cut flag give x = 0.6 * 90 = 54, and lineYAt then gives y = 72, 90 units
            // from center.
            if (cos != 0f) {
                if ((Boolean) cutFlags.get(i)) {
                    x = (float) (cos * (len + spacing)) + center.x;
                } else {
                    x = (float) (cos * (len - spacing)) + center.x;
                }
            }
            float y = lineYAt(x, center, ((PointF) edges.get(i)));
            // For a vertical ray y moves by spacing / gap instead, since scaledPoints later
            // multiplies y by gap; the direction follows the sign of y and the cut flag.
            if (cos == 0f) {
                if (y > 0) {
                    if ((Boolean) cutFlags.get(i)) {
                        y = ((PointF) edges.get(i)).y + spacing / gap;
                    } else {
                        y = ((PointF) edges.get(i)).y - spacing / gap;
                    }
                } else if (!(Boolean) cutFlags.get(i)) {
                    y = ((PointF) edges.get(i)).y + spacing / gap;
                } else {
                    y =  ((PointF) edges.get(i)).y - spacing / gap;
                }
            }
            scaledPoints.add(new PointF(  (x - left) * scale   ,  (y - top) * scale  )); //apply multiplier
            //slope of line for intersection
            Point p1 = ((CollageCell) cells.get(i)).getPoint();
            p = (PointF) edges.get(i);
            double sideIntercept = 0;
            if (p1.x - p.x != 0) {
                sideIntercept = (p1.x * p.y - p1.y * p.x) / (p1.x - p.x); //y intercept of the line through corner and edge point
            }
            double slope = 0;
            if (p1.x != 0) {
                slope = (p1.y - sideIntercept) / p1.x;
            } else {
                slope = (p.y - sideIntercept) / p.x;
            }
            double intercept = y - x * slope;
            LineEquation linee = new LineEquation();
            linee.setSlope(slope);
            linee.setIntercept(intercept);
            linee.setAnchor(new PointF(x,y));
            // Vertical sides are flagged so the intersection step takes x from the anchor instead
            // of the slope.
            if (p1.x - p.x == 0) {
                linee.setVertical(true);
            }
            equations.add(linee);
        }

        // Repeating the first line makes the last intersection the one between the closing side
        // and the first side.
        if (equations.size() > 0) {
            LineEquation last = (LineEquation) equations.get(0);
            equations.add(last); // make all points intersections with next line (closed)
        }
        // General case: y = 2x + 1 and y = -x + 7 meet at x = (7 - 1) / (2 + 1) = 2, y = 5. A
        // vertical line takes x from its anchor and a slope-0 line takes y from its intercept,
        // with the other line giving the second coordinate.
        for (int i = 0; i < equations.size() - 1; i++) {
            LineEquation current = equations.get(i);
            LineEquation next = equations.get(1 + i);
            float intersecX = 0;
            float intersecY = 0;
            if (current.isVertical()) {
                intersecX = current.getAnchor().x;
                intersecY = (float) ((current.getAnchor().x * next.getSlope() + next.getIntercept()));
            } else if (next.isVertical()) {
                intersecX = next.getAnchor().x;
                intersecY = (float) ((intersecX * current.getSlope() + current.getIntercept()));
            } else if (next.getSlope() == 0) {
                intersecY = (float) (next.getIntercept());
                intersecX = (float) ((intersecY - current.getIntercept()) / current.getSlope());
            } else if (current.getSlope() == 0) {
                intersecY = (float) (current.getIntercept());
                intersecX = (float) ((intersecY - next.getIntercept()) / next.getSlope());
            } else {
                intersecX = (float) ((next.getIntercept() - current.getIntercept()) / (current.getSlope() - next.getSlope()));
                intersecY = (float) ((intersecX * current.getSlope() + current.getIntercept()));
            }
            linePoints.add(new PointF(  (intersecX - left) * scale, (intersecY - top) * scale ));
        }
        return linePoints;
    }

    /**
     * @return projection of point0 onto the line through point1 and point2
     */
    public PointF projectPoint(PointF point1, PointF point2, PointF point0) {
        // point0 is the point projected; point1 and point2 define the line.
        return projectOntoLine(point0.x, point0.y, point1.x, point1.y, point2.x, point2.y);
    }

    /**
     * Solves a*x + b*y + c = 0 for y: p (0,0), p2 (60,80), x 54 give y = 72. When b is within 0.01
     * of zero, -a is returned instead.
     */
    private float lineYAt(float x, PointF p, PointF p2) {
        // ax+by+c=0;
        float a = p.y - p2.y;
        float b = p2.x - p.x;
        float c = (p.x * p2.y - p2.x * p.y);
        float y;
        if (Math.abs(b) > 0.01) {
            y = -c / b - (a / b) * x;
        } else {
            y = -a;
        }
        return y;
    }


    /**
     * t = ((C - A) · D) / |D|^2 and H = A + t*D: A (0,0), B (10,0), C (3,4) give t = 0.3 and H
     * (3,0). t is not clamped, so H may lie beyond A or B; equal A and B make LAB zero.
     */
    private PointF projectOntoLine(float x0, float y0, float x1, float y1, float x2, float y2) {
        PointF p = new PointF(0, 0);
        float Ax = x1;
        float Ay = y1;
        float Bx = x2;
        float By = y2;

        float Cx = x0;
        float Cy = y0;
        float Dx = Bx - Ax;
        float Dy = By - Ay;
        float LAB = Dx * Dx + Dy * Dy;
        float t = ((Cx - Ax) * Dx + (Cy - Ay) * Dy) / LAB;
        float Hx = Ax + t * Dx;
        float Hy = Ay + t * Dy;
        p.x = Hx;
        p.y = Hy;
        return p;
    }

    private double distance(PointF start, PointF p2) {
        double len = Math.sqrt((start.x - p2.x) * (start.x - p2.x) + (start.y - p2.y) * (start.y - p2.y));
        return len;
    }

    /**
     * For consecutive corners this is twice the signed area of their triangle with the origin.
     */
    public double cross(int i, int j, PointF[] edges) {
        return edges[i].x * edges[j].y - edges[j].x * edges[i].y;
    }

    public PointF toPointF(Point p0) {
        PointF p = new PointF(p0);
        return p;
    }

    /**
     * Side 0 adds shift to x of each cell whose leftId equals the id; side 1 adds it to y of each
     * cell whose rightId does. An id of 0 or below matches nothing. getDividers supplies these ids
     * as firstCell for side 0 and otherSide for side 1.
     */
    public void shiftCells(int leftId, int side, int shift) {
        // move the corners of all cells that share the given id on the given side
        for (Object o : cells) {
            CollageCell cell = ((CollageCell) o);
            if (side == 0 && cell.getLeftId() == leftId && leftId > 0) {
                Point p1 = cell.getPoint();
                p1.x =  p1.x + shift;
            }
            if (side == 1 && cell.getRightId() == leftId && leftId > 0) {
                Point p1 = cell.getPoint();
                p1.y = p1.y + shift;
            }
        }
    }

    /**
     * Shoelace formula, rounded to whole units: square (0,0), (10,0), (10,10), (0,10) gives factor
     * 100 and centroid (3000/600, 3000/600) = (5,5). Reversed winding flips both sums and factor,
     * so it cancels. Needs at least one cell; zero area divides by zero.
     */
    public PointF computeCentroid() {
        int i, j, len ;
        float factor = 0f;
        float cx = 0, cy = 0;
        i = 0;
        int size = cells.size();
        PointF[] v = new PointF[size + 1];
        j = 0;
        len = size;
        for (int k = 0; k < len; k++) { //fill list of cell corner points
            v[k] = new PointF(( (CollageCell) cells.get(k)).getPoint().x, ((CollageCell) cells.get(k)).getPoint().y);
        }
        PointF p = new PointF();
        p.x = v[0].x;
        p.y = v[0].y;
        // Copying the first corner to the end lets v[i + 1] close the polygon without wrapping.
        v[len] = p;//glue first to end
        j = 0;
        while (j < len) { //sum of cross products (twice the signed area)
            factor += cross(j, j + 1, v);
            j++;
        }

        factor = factor / 2;
        i = 0;
        while (i < len) { //weighted sums for the centroid
            cx += (v[i].x + v[i + 1].x) * cross(i, i + 1, v);
            cy += (v[i].y + v[i + 1].y) * cross(i, i + 1, v);
            i++;
        }
        PointF pt = new PointF(0, 0);
        cx = Math.round(cx / (6 * factor));
        cy = Math.round(cy / (6 * factor));
        pt.x = cx;
        pt.y = cy;
        return pt;
    }

    public int getSpacing() {
        // Adding 0.5 before truncation rounds non-negative values: 2.5 becomes 3.
        return ((int) (spacing + 0.5f));
    }

    public void setSpacing(int spacing) {
        this.spacing =spacing;
    }

    public boolean isFillEnabled() {
        return fillEnabled;
    }

    public void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    public boolean isStrokeEnabled() {
        return strokeEnabled;
    }

    public void setStrokeEnabled(boolean strokeEnabled) {
        this.strokeEnabled = strokeEnabled;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Tries resources first, then the collagetemplate asset folder, using the argument context,
     * not the stored one.
     */
    public Bitmap loadBitmap(Context c) {
        if (templateName==null) return null;
        Bitmap bit=AssetBitmapUtil.loadFromResources(c.getResources(),templateName);

        if (bit==null) {
            bit= AssetBitmapUtil.loadFromAssets(c,"collagetemplate/"+templateName);
        }
        return bit;
    }
    public String getTemplateName() {
        return templateName;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Points are shifted by iedge/jedge, multiplied and rounded: x 101, iedge 20, multiplier 0.5
     * gives (int)(40.5 + 0.5) = 41. Fewer than three points return null. A curved cell k makes
     * point k the control of a quadratic curve ending at point k+1, which is then skipped.
     */
    public Path createPath(float multiplier, float multiplierY, int iedge, int jedge, float gap) {
        Path p = new Path();

        List<Point> scaled = scaledPoints(gap);
        if ( scaled.size() < 3) { //can't support open paths now
            return null;
        }
        for (int k = 0; k < scaled.size(); k++) {
            int x1 = ( int) (((scaled.get(k).x - iedge) * multiplier + 0.5f));
            int y1 = (int) (((scaled.get(k).y - jedge) * multiplierY + 0.5f));
            if (k == 0) {
                p.moveTo(x1, y1);
                continue;
            }
            if ( ( ( CollageCell) cells.get(k)).isCurved()) {
                p.quadTo(x1, y1, ( int) (((scaled.get(k + 1).x - iedge) * multiplier + 0.5f)), (int) (((scaled.get(k + 1).y - jedge) * multiplierY + 0.5f)));
                k++;
            } else {
                p.lineTo(x1, y1);
            }
        }
        p.close();

        return p;
    }

    /**
     * A consecutive pair sharing a positive leftId yields a side-0 divider, a shared positive
     * rightId a side-1 one, so one pair can give two. Midpoints of scaledPoints(1) use integer
     * division: x 10 and 15 give 12.
     */
    public List getDividers() {
        List dividers = new ArrayList();
        List<Point> scaledPoints = scaledPoints(1);
        for (int i = 0; i < cells.size(); i++) {
            // The last cell pairs with cell 0 to cover the closing side.
            if (i == cells.size() - 1) {
                int left = ((CollageCell) cells.get(i)).getLeftId();
                if (left > 0 && left == ((CollageCell) cells.get(0)).getLeftId() ) {
                    Divider div = new CollageTemplate.Divider();
                    div.getMidpoint().x = (scaledPoints.get(0).x + scaledPoints.get(i).x) / 2;
                    div.getMidpoint().y = (scaledPoints.get(0).y + scaledPoints.get(i).y) / 2;
                    div.setFirstCell(((CollageCell) cells.get(i)).getLeftId());
                    div.setSide(0);
                    dividers.add(div);
                }
                int right = ((CollageCell) cells.get(i)).getRightId();
                if (right > 0 && right == ((CollageCell) cells.get(0)).getRightId() ) {
                    Divider div = new CollageTemplate.Divider();
                    div.getMidpoint().x = (scaledPoints.get(0).x + scaledPoints.get(i).x) / 2;
                    div.getMidpoint().y = (scaledPoints.get(0).y + scaledPoints.get(i).y) / 2;
                    div.setOtherSide(((CollageCell) cells.get(i)).getRightId());
                    div.setSide(1);
                    dividers.add(div);
                }
            } else {

                int left = ((CollageCell) cells.get(i)).getLeftId();
                if (left > 0 && left == ( ( CollageCell) cells.get(i + 1)).getLeftId() ) {
                    Divider div = new CollageTemplate.Divider();
                    div.getMidpoint().x = (scaledPoints.get(i + 1).x + scaledPoints.get(i).x) / 2;
                    div.getMidpoint().y = (scaledPoints.get(i + 1).y + scaledPoints.get(i).y) / 2;
                    div.setFirstCell(((CollageCell) cells.get(i)).getLeftId());
                    div.setSide(0);
                    dividers.add(div);
                }
                int right = ((CollageCell) cells.get(i)).getRightId();
                if (right > 0 && right == ( ( CollageCell) cells.get(i + 1)).getRightId()) {
                    Divider div = new CollageTemplate.Divider();
                    div.getMidpoint().x = (scaledPoints.get(i + 1).x + scaledPoints.get(i).x) / 2;
                    div.getMidpoint().y = (scaledPoints.get(i + 1).y + scaledPoints.get(i).y) / 2;
                    div.setOtherSide(( (CollageCell) (cells.get(i))).getRightId());
                    div.setSide(1);
                    dividers.add(div);
                }

            }
        }
        return dividers;
    }

}
