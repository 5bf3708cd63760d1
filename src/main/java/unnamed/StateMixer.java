/*
 * Applies one fixed boolean circuit to the words of a shared CipherState, overwriting its fields
 * each time process runs. Every step is an AND, AND-NOT, OR or XOR of two fields, with no shifts or
 * arithmetic, so each bit position of the words is transformed on its own and never affects
 * another position. Fields serve both as lasting values and as scratch: a value is often built in
 * one field, XORed into another, and that first field is then reused for something unrelated. The
 * result therefore depends on the exact order of statements, and a StateMixer holds nothing of its
 * own beyond the reference to its CipherState.
 */
package unnamed;

/**
 * Carries no per-call data of its own. All results, and all values carried from one call to the
 * next, live in the CipherState it was built with.
 */
final class StateMixer implements BlockProcessor
{
    /**
     * Held by reference, not copied, so every update made by process is visible to whoever owns the
     * CipherState, and two mixers built on the same state would change the same fields.
     */
    private final CipherState state;

    private StateMixer(final CipherState cipherState) {

        this.state = cipherState;
    }

    /**
     * Package-visible way to build a mixer; it only forwards the CipherState to the private
     * constructor, which stores it.
     */
    StateMixer(final CipherState cipherState, final byte ignored) {

        this(cipherState);
    }

    // Mixes the bitsliced state words in place; the byte buffers are not read or written.
    @Override
    public final void process(final byte[] input, final byte[] output) {

        // First chain: aF becomes bK ^ (ci & ~(aD ^ aF)) and is XORed into F two lines on. Traced
        // on one bit: when aD equals aF the inner XOR is 0, so ci passes and F flips exactly when
        // bK ^ ci is 1. When they differ the AND gives 0 and F flips only where bK is 1.
        state.aF = state.aD ^ state.aF;
        state.aF = state.ci & ~state.aF;
        state.aF = state.bK ^ state.aF;
        state.F = state.aF ^ state.F;
        // The old aF was consumed by the F update just above, so aF can now take p | F. It keeps
        // that value until the x block, where the cw term is XORed into it just before both are
        // merged into the bK term.
        state.aF = state.p | state.F;
        // bK and aD were read by the first chain, so they are free to be rebound to masks of F
        // with al. Like most names here, they stand for different quantities at different points
        // in the method.
        state.bK = state.al | state.F;
        state.aD = state.F & state.al;
        state.s = state.N & state.aD;
        state.bZ = state.al ^ state.F;
        state.bX = state.N & ~state.bZ;
        state.bX = state.bK ^ state.bX;
        // W = bZ ^ (N & bZ) reduces per bit to bZ & ~N. Example on four bit lanes: bZ=1100, N=1010
        // gives N & bZ=1000 and W=0100, which equals 1100 & 0101.
        state.W = state.N & state.bZ;
        state.W = state.bZ ^ state.W;
        state.ce = state.N & ~state.bZ;
        state.aR = state.bZ ^ state.N;
        state.ag = state.N & ~state.F;
        state.cw = state.N & state.F;
        // cw must be formed here, while bK still holds al | F. The next two lines rebind bK to aD
        // ^ (N & F), so swapping the order would feed the wrong bK into cw.
        state.cw = state.bK ^ state.cw;
        state.bK = state.N & state.F;
        state.bK = state.aD ^ state.bK;
        state.aD = state.F & state.p;
        state.cx = state.al & ~state.F;
        state.cy = state.N & ~state.cx;
        // cx is al & ~F, so cz = cx | F reduces per bit to al | F. bR absorbs that value with XOR,
        // and cz is then narrowed by N and turned into bZ ^ (N & cz).
        state.cz = state.cx | state.F;
        state.cA = state.N & state.cz;
        state.cA = state.cx ^ state.cA;
        state.bR = state.cz ^ state.bR;
        state.cz = state.N & state.cz;
        state.cz = state.bZ ^ state.cz;
        state.cx = state.N & ~state.cx;
        state.bZ = state.N & state.F;
        state.bZ = state.al ^ state.bZ;
        state.cB = state.N & ~state.F;
        state.cC = state.F & ~state.al;
        // cC is F & ~al, so cD = F & ~cC reduces to F & al. Example: F=1100, al=1010 gives cC=0100
        // and cD=1000.
        state.cD = state.F & ~state.cC;
        state.cy = state.cD ^ state.cy;
        // aH accumulates this value with XOR. It is later narrowed by V and combined with cx, and
        // no line in between writes aH.
        state.aH = state.cD ^ state.aH;
        state.cD = state.N & ~state.cC;
        state.cD = state.cC ^ state.cD;
        state.cB = state.cC ^ state.cB;
        state.cE = state.N & ~state.cC;
        state.cE = state.F ^ state.cE;
        state.cF = state.cC ^ state.N;
        // A second group starts from y and bT and ends by folding into bd and then L. It reads
        // none of the values built from N and F above, so the two groups only happen to share
        // field names.
        state.bP = state.y ^ state.bP;
        state.cG = state.bP & state.bT;
        state.cG = state.ak ^ state.cG;
        state.cG = state.O & ~state.cG;
        state.cG = state.co ^ state.cG;
        state.bd = state.cG ^ state.bd;
        state.L = state.bd ^ state.L;
        state.bq = state.bP ^ state.bq;
        state.bq = state.O & ~state.bq;
        state.bq = state.az ^ state.bq;
        state.bq = state.bq & ~state.G;
        state.z = state.bP ^ state.z;
        state.aZ = state.z ^ state.aZ;
        state.bq = state.aZ ^ state.bq;
        // aL receives the bq sum. From here on aL is used mostly as an AND or AND-NOT gate on the
        // terms of the ad, D and bl blocks.
        state.aL = state.bq ^ state.aL;
        // a keeps only the bits not set in bz. This narrowed a is written back to the state and
        // read again when at is updated in the S block, since nothing in between writes a.
        state.a = state.a & ~state.bz;
        state.cn = state.a ^ state.cn;
        state.bf = state.cn ^ state.bf;
        state.bf = state.ax & ~state.bf;
        state.bf = state.q ^ state.bf;
        state.Q = state.bf ^ state.Q;
        // bf was consumed by the Q update on the line above, so it is reused to hold bW ^ Q, which
        // ck picks up further down.
        state.bf = state.bW ^ state.Q;
        // From here Q acts as the selector. Each term takes Q & x or Q & ~x, XORs in another
        // field, and is then gated by A or by bu before the sums are folded into h, V, cf and v.
        state.aC = state.Q & ~state.aC;
        state.bL = state.Q & state.bL;
        state.bL = state.bV ^ state.bL;
        state.bL = state.A & ~state.bL;
        state.bV = state.Q & ~state.I;
        state.bV = state.n ^ state.bV;
        state.bV = state.A & state.bV;
        state.n = state.Q & state.Y;
        state.n = state.ah ^ state.n;
        state.bO = state.Q & state.bO;
        state.bO = state.A & state.bO;
        state.bO = state.aC ^ state.bO;
        // bu is read here as an OR mask before bu itself is updated in the ad block. These terms
        // therefore see the value bu had when mix began.
        state.bO = state.bu | state.bO;
        state.aA = state.Q & state.aA;
        state.aA = state.bI ^ state.aA;
        state.B = state.Q & state.B;
        state.B = state.A & ~state.B;
        state.cj = state.Q & ~state.cj;
        state.cj = state.bW ^ state.cj;
        state.cj = state.A & ~state.cj;
        state.cj = state.aA ^ state.cj;
        state.cj = state.bu | state.cj;
        state.aa = state.Q & ~state.aa;
        state.aa = state.bH ^ state.aa;
        state.bL = state.aa ^ state.bL;
        state.cj = state.bL ^ state.cj;
        // h receives the XOR of the Q-selected terms. h and L then feed a set of case masks in the
        // next lines and again once aj is formed.
        state.h = state.cj ^ state.h;
        // aD still holds F & p from the opening block, so this stores h & ~(F & p). aD is combined
        // with aF much later, and no line in between overwrites it.
        state.aD = state.h & ~state.aD;
        // The next lines split h and L into their cases: cj = h & ~L, bH = h & L, aA = L & ~h,
        // while aa = (L | h) & ~L also reduces to h & ~L. Example: h=1100, L=1010 gives
        // cj=aa=0100, bH=1000, aA=0010 and bL=1110.
        state.cj = state.h & ~state.L;
        state.bL = state.L | state.h;
        state.aa = state.bL & ~state.L;
        state.bH = state.h & state.L;
        state.aA = state.L & ~state.h;
        state.aB = state.Q & state.aB;
        state.aB = state.bc ^ state.aB;
        state.bV = state.aB ^ state.bV;
        state.bV = state.bu | state.bV;
        state.bg = state.Q & ~state.bg;
        state.bg = state.bm ^ state.bg;
        state.bg = state.A & state.bg;
        state.bg = state.n ^ state.bg;
        state.bV = state.bg ^ state.bV;
        // V receives the sum. From here it gates terms as V & x or V & ~x, and aH is immediately
        // narrowed to V & ~aH.
        state.V = state.bV ^ state.V;
        state.aH = state.V & ~state.aH;
        state.ck = state.Q & state.ck;
        state.ck = state.J ^ state.ck;
        state.ck = state.A & state.ck;
        state.ck = state.bf ^ state.ck;
        state.bM = state.Q & ~state.bM;
        state.bM = state.bo ^ state.bM;
        state.av = state.Q & ~state.av;
        state.av = state.ar ^ state.av;
        state.av = state.A & ~state.av;
        state.av = state.bM ^ state.av;
        state.av = state.av & ~state.bu;
        state.av = state.ck ^ state.av;
        // cf is updated, then av is rebound to cf | bE. That value waits, with no write in
        // between, until the bn block XORs bR into it.
        state.cf = state.av ^ state.cf;
        state.av = state.cf | state.bE;
        state.d = state.d & ~state.Q;
        state.d = state.bI ^ state.d;
        state.B = state.d ^ state.B;
        state.bO = state.B ^ state.bO;
        // v receives this sum. It is read once more, as v & ~D, after D is formed.
        state.v = state.bO ^ state.v;
        state.t = state.t & ~state.a;
        state.t = state.bn & ~state.t;
        state.t = state.bB ^ state.t;
        state.by = state.t ^ state.by;
        // M receives the t/by sum and becomes the main selector for the long block that follows.
        // There most fields are rebuilt as c ^ (M & x), c ^ (M & ~x) or x | M and then gated by
        // ac, ay, bC, ae or U.
        state.M = state.by ^ state.M;
        state.by = state.M & ~state.ao;
        state.by = state.R ^ state.by;
        state.t = state.by & ~state.ac;
        state.by = state.ac | state.by;
        state.bB = state.cb ^ state.M;
        state.bO = state.bB & ~state.ac;
        state.bh = state.bB ^ state.bh;
        state.B = state.bv ^ state.M;
        state.B = state.B & ~state.ac;
        state.d = state.M & state.ci;
        state.d = state.R ^ state.d;
        // aK here, and later aM, bU and af, is ORed with M while still holding its incoming value.
        // Its previous contents therefore matter even though the field is overwritten.
        state.aK = state.aK | state.M;
        state.aK = state.r ^ state.aK;
        state.bN = state.M | state.bN;
        state.bN = state.ba ^ state.bN;
        state.bN = state.bC | state.bN;
        state.ba = state.af ^ state.M;
        state.aW = state.ba ^ state.aW;
        state.ba = state.M & ~state.ci;
        state.ba = state.cb ^ state.ba;
        state.aM = state.aM | state.M;
        state.aM = state.aS ^ state.aM;
        state.r = state.aq | state.M;
        state.r = state.bC | state.r;
        state.bI = state.M & state.R;
        // bI holds M & R at this point. ck takes it gated by ~ac, and af reads the same bI again
        // further on, so bI must not be rewritten before then.
        state.ck = state.bI & ~state.ac;
        state.bM = state.M & state.E;
        state.bM = state.E ^ state.bM;
        state.bO = state.bM ^ state.bO;
        state.bM = state.M & ~state.aN;
        state.bM = state.R ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.ay | state.t;
        state.bQ = state.M & state.bQ;
        state.bQ = state.bw ^ state.bQ;
        state.bM = state.bD & ~state.M;
        state.bM = state.aO ^ state.bM;
        state.bM = state.bM & ~state.bC;
        state.bM = state.bj ^ state.bM;
        state.bM = state.ae & ~state.bM;
        state.bM = state.aW ^ state.bM;
        state.bi = state.bM ^ state.bi;
        state.bM = state.M & state.E;
        state.bM = state.bM & ~state.ac;
        state.aW = state.M & ~state.E;
        state.aW = state.R ^ state.aW;
        state.aW = state.aW & ~state.ac;
        state.aW = state.ba ^ state.aW;
        state.aW = state.aW & ~state.ay;
        state.aW = state.d ^ state.aW;
        state.aW = state.U | state.aW;
        state.d = state.M & state.bw;
        state.r = state.d ^ state.r;
        state.r = state.ae & state.r;
        state.d = state.M & ~state.ci;
        state.d = state.bJ ^ state.d;
        state.ba = state.ac | state.d;
        state.bM = state.d ^ state.bM;
        state.bU = state.bU | state.M;
        state.bU = state.aJ ^ state.bU;
        state.bU = state.bU & ~state.bC;
        state.bU = state.aK ^ state.bU;
        state.aK = state.M & state.ci;
        state.aK = state.bJ ^ state.aK;
        state.B = state.aK ^ state.B;
        state.B = state.ay | state.B;
        state.B = state.bO ^ state.B;
        state.B = state.B | state.U;
        state.bO = state.M & state.cb;
        state.bO = state.bJ ^ state.bO;
        state.an = state.M & state.an;
        state.an = state.as ^ state.an;
        state.bN = state.an ^ state.bN;
        state.an = state.M & ~state.bJ;
        state.an = state.cb ^ state.an;
        state.bS = state.an ^ state.bS;
        state.ck = state.an ^ state.ck;
        state.ck = state.ck & ~state.ay;
        state.af = state.af | state.M;
        state.af = state.as ^ state.af;
        state.af = state.bC | state.af;
        state.af = state.aM ^ state.af;
        state.af = state.ae & state.af;
        state.af = state.bN ^ state.af;
        // Z receives the af chain. Z is not read again in this method, so the value stays in the
        // state after mix returns.
        state.Z = state.af ^ state.Z;
        // af was consumed by the Z fold, so it is reused for a new M & E term that feeds both aN
        // and, after more steps, af itself.
        state.af = state.M & state.E;
        state.af = state.aN ^ state.af;
        state.aN = state.ac & ~state.af;
        state.aN = state.an ^ state.aN;
        state.aN = state.aN & ~state.ay;
        state.aN = state.bM ^ state.aN;
        state.aN = state.U | state.aN;
        state.af = state.ac | state.af;
        state.af = state.bI ^ state.af;
        state.af = state.ay | state.af;
        state.af = state.bS ^ state.af;
        state.af = state.af & ~state.U;
        state.bS = state.M & ~state.ao;
        state.bS = state.ac | state.bS;
        state.bS = state.bO ^ state.bS;
        state.t = state.bS ^ state.t;
        state.aW = state.t ^ state.aW;
        // j receives the combined terms. aW is immediately rebound to j ^ bE, and the following
        // lines split j against bE and al.
        state.j = state.aW ^ state.j;
        state.aW = state.j ^ state.bE;
        state.t = state.aW & ~state.al;
        state.bS = state.bE & ~state.j;
        state.bO = state.bS & state.al;
        // bS and bI both get bE & ~j, then take separate paths: bS through al and aL, and bI into
        // the bl block.
        state.bI = state.bE & ~state.j;
        state.bM = state.bE & state.j;
        // bM = j ^ (bE & j) reduces per bit to j & ~bE. For example, j=1100 and bE=1010 give bE &
        // j=1000 and bM=0100.
        state.bM = state.j ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.aL & ~state.t;
        state.bD = state.M & ~state.bD;
        state.bD = state.bw ^ state.bD;
        state.bD = state.bC | state.bD;
        state.bD = state.bQ ^ state.bD;
        state.bD = state.ae & ~state.bD;
        state.bD = state.bU ^ state.bD;
        // ad receives the bD sum and becomes the selector for the next block, with V and aL as
        // gates.
        state.ad = state.bD ^ state.ad;
        // The masks prepared in the opening block from N, F and al (bK, bX, cy, ce, cB, cC, cD,
        // cE, cF, aR, W, s, cw, ag, bR) are consumed here. None of the intervening lines writes
        // them, which is what keeps those early results valid until this point.
        state.bK = state.bK & state.ad;
        state.bK = state.bX ^ state.bK;
        state.bK = state.V & ~state.bK;
        state.cx = state.ad | state.cx;
        state.cx = state.bX ^ state.cx;
        state.aH = state.cx ^ state.aH;
        state.ag = state.ag & ~state.ad;
        state.ag = state.bR ^ state.ag;
        state.ag = state.V & state.ag;
        state.cx = state.cy & state.ad;
        state.cx = state.ce ^ state.cx;
        state.bK = state.cx ^ state.bK;
        state.bK = state.aL & ~state.bK;
        state.bK = state.aH ^ state.bK;
        // aI receives the first sum built under ad. Afterwards aI is used only as a gate in the y
        // block.
        state.aI = state.bK ^ state.aI;
        state.bK = state.ad & state.bR;
        state.bK = state.al ^ state.bK;
        state.cF = state.ad & ~state.cF;
        state.cF = state.i ^ state.cF;
        state.cF = state.V & ~state.cF;
        state.cC = state.cC & state.ad;
        state.cC = state.cA ^ state.cC;
        state.cC = state.V & ~state.cC;
        state.cC = state.bK ^ state.cC;
        state.bK = state.cB & state.ad;
        state.bK = state.cD ^ state.bK;
        state.bK = state.V & state.bK;
        state.cD = state.ad | state.al;
        state.cD = state.aR ^ state.cD;
        state.cA = state.ad & ~state.aR;
        state.cA = state.bZ ^ state.cA;
        state.cA = state.V & state.cA;
        state.cA = state.cD ^ state.cA;
        state.cE = state.cE & ~state.ad;
        state.cE = state.bR ^ state.cE;
        state.cy = state.ad & ~state.cy;
        state.cy = state.al ^ state.cy;
        state.cF = state.cy ^ state.cF;
        state.cF = state.aL & ~state.cF;
        state.cF = state.cA ^ state.cF;
        // Here the result stays in cF rather than in ae. ae keeps its value, and cF carries this
        // combination into the w and o blocks as a lasting mask.
        state.cF = state.cF ^ state.ae;
        state.cw = state.ad & ~state.cw;
        state.cw = state.aR ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.s = state.s & state.ad;
        state.s = state.W ^ state.s;
        state.bK = state.s ^ state.bK;
        state.bK = state.aL & ~state.bK;
        state.bK = state.cC ^ state.bK;
        // k receives the second ad-based sum. It is not read again in this method.
        state.k = state.bK ^ state.k;
        state.cB = state.cB & state.ad;
        state.cB = state.cz ^ state.cB;
        state.cB = state.V & ~state.cB;
        state.cB = state.cE ^ state.cB;
        state.cB = state.aL & state.cB;
        state.cB = state.ag ^ state.cB;
        // bu changes here, after its earlier reads as a gate. The gates applied in the final A
        // block therefore see this new value.
        state.bu = state.cB ^ state.bu;
        state.aS = state.M & ~state.aS;
        state.aS = state.aq ^ state.aS;
        state.aS = state.aS & ~state.bC;
        state.aq = state.M & ~state.E;
        state.aq = state.bJ ^ state.aq;
        state.aq = state.aq & state.ac;
        state.aq = state.bB ^ state.aq;
        state.bB = state.M & ~state.ci;
        state.bB = state.bv ^ state.bB;
        state.ba = state.bB ^ state.ba;
        state.ck = state.ba ^ state.ck;
        state.af = state.ck ^ state.af;
        // bz changes after it masked a at the start of the Q group, so that step used the incoming
        // bz. The bz & x gates in the bn block use this result.
        state.bz = state.af ^ state.bz;
        state.bv = state.M & state.bv;
        state.bv = state.E ^ state.bv;
        state.bv = state.ac | state.bv;
        state.bv = state.d ^ state.bv;
        state.bv = state.bv & ~state.ay;
        state.bv = state.aq ^ state.bv;
        state.aN = state.bv ^ state.aN;
        // br is folded in. aN and bv then reuse their names for br | H and bY & ~br.
        state.br = state.aN ^ state.br;
        state.aN = state.br | state.H;
        state.bv = state.bY & ~state.br;
        state.ao = state.M & ~state.ao;
        state.ao = state.bx ^ state.ao;
        state.by = state.ao ^ state.by;
        state.by = state.ay | state.by;
        state.by = state.bh ^ state.by;
        state.B = state.by ^ state.B;
        // aj receives the by/B sum. The following lines derive from aj, h, L, F and p a set of
        // masks that the D and x blocks consume.
        state.aj = state.B ^ state.aj;
        state.B = state.aj & ~state.h;
        state.by = state.aj & state.h;
        state.by = state.L ^ state.by;
        state.bh = state.aj & state.bH;
        state.ao = state.aj & state.h;
        state.ao = state.bL ^ state.ao;
        state.bx = state.F & ~state.aj;
        state.aq = state.aj & ~state.p;
        state.d = state.aj & state.aA;
        state.d = state.bH ^ state.d;
        state.af = state.aj & ~state.h;
        state.af = state.bH ^ state.af;
        state.ck = state.aj & ~state.L;
        state.ck = state.bL ^ state.ck;
        state.ba = state.aa ^ state.aj;
        state.bB = state.aj | state.F;
        // bB is aj | F, so bJ = bB & ~F reduces to aj & ~F. Likewise cz = F & ~(aj & F) is F &
        // ~aj. Example: aj=1100, F=1010 gives bB=1110, bJ=0100, cE=1000 and cz=0010.
        state.bJ = state.bB & ~state.F;
        state.cB = state.p | state.bB;
        state.ag = state.bB & ~state.p;
        state.cE = state.aj & state.F;
        state.cz = state.F & ~state.cE;
        state.bK = state.cz & ~state.p;
        state.cC = state.p | state.cz;
        state.s = state.bL ^ state.aj;
        state.W = state.aj & state.h;
        state.cw = state.aj ^ state.F;
        state.aR = state.aj & ~state.bH;
        state.aR = state.h ^ state.aR;
        state.aa = state.aj & ~state.aa;
        state.aa = state.L ^ state.aa;
        state.cA = state.aj & state.aA;
        state.cA = state.h ^ state.cA;
        state.cy = state.aj & ~state.F;
        state.cy = state.cy & ~state.p;
        state.bR = state.aj & state.cj;
        state.bR = state.bH ^ state.bR;
        state.cD = state.aj & state.h;
        state.cD = state.bH ^ state.cD;
        // bH is free again once the aj-based masks have read it. It is rebuilt from M and E to
        // feed aS, r and then D.
        state.bH = state.M & ~state.E;
        state.bH = state.bj ^ state.bH;
        state.aS = state.bH ^ state.aS;
        state.r = state.aS ^ state.r;
        // D becomes the selector for the next block. Terms take D & x, x & ~D or x | D, are gated
        // by ab and T, and are folded into c, cd, e and w.
        state.D = state.r ^ state.D;
        state.r = state.D & ~state.h;
        state.r = state.by ^ state.r;
        state.cA = state.cA & ~state.D;
        state.cA = state.s ^ state.cA;
        state.s = state.bh & ~state.D;
        state.s = state.L ^ state.s;
        state.s = state.s & ~state.ab;
        state.bR = state.bR & ~state.D;
        state.bR = state.W ^ state.bR;
        state.bL = state.bL | state.D;
        state.bL = state.ao ^ state.bL;
        state.bL = state.bL & ~state.ab;
        state.ao = state.cD & ~state.D;
        state.ao = state.aA ^ state.ao;
        state.ao = state.ao & ~state.ab;
        state.aA = state.cj & ~state.D;
        state.aA = state.cD ^ state.aA;
        state.aA = state.aA & ~state.ab;
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & ~state.aA;
        state.bR = state.D & ~state.h;
        state.bR = state.cj ^ state.bR;
        state.cj = state.d & ~state.D;
        state.cj = state.aa ^ state.cj;
        state.ao = state.cj ^ state.ao;
        state.ao = state.T & ~state.ao;
        state.cj = state.v & ~state.D;
        state.aa = state.D | state.ba;
        state.aa = state.aa & ~state.ab;
        state.ck = state.ck | state.D;
        state.ck = state.af ^ state.ck;
        state.ck = state.ab | state.ck;
        state.ck = state.r ^ state.ck;
        state.aA = state.ck ^ state.aA;
        state.c = state.aA ^ state.c;
        state.aA = state.D & state.B;
        state.aA = state.aA & ~state.ab;
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & ~state.aA;
        state.bR = state.aR & ~state.D;
        state.bR = state.by ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.cd = state.ao ^ state.cd;
        state.bh = state.D & ~state.bh;
        state.bh = state.aR ^ state.bh;
        state.s = state.bh ^ state.s;
        state.ba = state.D & ~state.ba;
        state.ba = state.by ^ state.ba;
        state.bL = state.ba ^ state.bL;
        state.bL = state.T & ~state.bL;
        state.bL = state.s ^ state.bL;
        state.e = state.bL ^ state.e;
        state.B = state.D & state.B;
        state.B = state.d ^ state.B;
        state.B = state.ab | state.B;
        state.B = state.cA ^ state.B;
        state.aA = state.B ^ state.aA;
        state.w = state.aA ^ state.w;
        // w and cF are split into cases: aA = cF | w, B = cF ^ w, cA = cF & ~w, bL = w & ~cF and
        // ba = w & cF. d = cA | w and s = w & ~bL reduce to the same values as aA and ba. Example:
        // cF=1100, w=1010 gives aA=d=1110, B=0110, cA=0100, bL=0010 and ba=s=1000.
        state.aA = state.cF | state.w;
        state.B = state.cF ^ state.w;
        state.cA = state.cF & ~state.w;
        state.d = state.cA | state.w;
        state.bL = state.w & ~state.cF;
        state.s = state.w & ~state.bL;
        state.ba = state.w & state.cF;
        state.at = state.a ^ state.at;
        state.bk = state.at ^ state.bk;
        state.bk = state.bn & ~state.bk;
        state.bk = state.aQ ^ state.bk;
        state.aY = state.bk ^ state.aY;
        // S receives this sum. S and bC then give the case masks for the K- and be-gated terms,
        // which end in x.
        state.S = state.aY ^ state.S;
        state.aY = state.S & ~state.bC;
        state.bk = state.aY & ~state.bs;
        state.aY = state.aY & ~state.bs;
        state.aQ = state.bC | state.S;
        state.at = state.bs | state.aQ;
        state.at = state.aQ ^ state.at;
        state.aE = state.at ^ state.aE;
        state.aE = state.K | state.aE;
        state.at = state.aQ & ~state.bC;
        state.at = state.bs | state.at;
        state.aY = state.aQ ^ state.aY;
        state.aY = state.ae & ~state.aY;
        state.aY = state.bC ^ state.aY;
        state.cg = state.aY ^ state.cg;
        state.cg = state.be | state.cg;
        state.aY = state.bC & ~state.S;
        state.aV = state.aY ^ state.aV;
        state.aV = state.ae & state.aV;
        state.aE = state.aV ^ state.aE;
        state.aE = state.aE & ~state.be;
        state.aV = state.aY & ~state.bs;
        state.aV = state.aV & ~state.ae;
        state.aV = state.K | state.aV;
        state.aY = state.aY & ~state.bs;
        state.aY = state.aQ ^ state.aY;
        state.aX = state.aY ^ state.aX;
        state.aX = state.K | state.aX;
        // aY is rebound to S ^ bC. a then becomes aQ ^ (bs | aY) and is read again unchanged when
        // at is rebuilt just before the bn fold.
        state.aY = state.S ^ state.bC;
        state.a = state.bs | state.aY;
        state.a = state.aQ ^ state.a;
        state.by = state.ae & ~state.a;
        state.bk = state.aY ^ state.bk;
        state.bk = state.ae | state.bk;
        state.bh = state.S & state.bC;
        state.au = state.bh ^ state.au;
        state.au = state.K | state.au;
        state.aR = state.bh & ~state.bs;
        state.aR = state.aQ ^ state.aR;
        state.aR = state.K | state.aR;
        state.ao = state.bs | state.bh;
        state.ao = state.bh ^ state.ao;
        state.ch = state.ao ^ state.ch;
        state.ch = state.K | state.ch;
        state.ao = state.bh & state.ae;
        state.aa = state.bs | state.bh;
        state.aa = state.aY ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.aV = state.ao ^ state.aV;
        state.ao = state.bC & ~state.bh;
        state.aa = state.bs | state.ao;
        state.aa = state.ae & ~state.aa;
        state.bR = state.bs | state.ao;
        state.bR = state.aQ ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.aR = state.aa ^ state.aR;
        state.aR = state.aR & ~state.be;
        state.at = state.ao ^ state.at;
        state.ca = state.at ^ state.ca;
        state.au = state.ca ^ state.au;
        state.cg = state.au ^ state.cg;
        // x receives the S-block sum. It then selects among aj, bB, cE and cw terms gated by p, h
        // and N, which end in G, Y and ac.
        state.x = state.cg ^ state.x;
        state.cg = state.bJ ^ state.x;
        state.au = state.p | state.cg;
        state.ca = state.cg & state.p;
        state.ca = state.cg ^ state.ca;
        state.ca = state.h & ~state.ca;
        state.cg = state.x & ~state.cE;
        state.cg = state.bB ^ state.cg;
        state.aq = state.cg ^ state.aq;
        state.aq = state.h & ~state.aq;
        state.ao = state.x & state.cw;
        state.ao = state.bB ^ state.ao;
        state.ao = state.p | state.ao;
        state.aa = state.x & ~state.bB;
        state.aa = state.bx ^ state.aa;
        state.au = state.aa ^ state.au;
        state.au = state.h & ~state.au;
        state.aa = state.x & state.aj;
        state.ao = state.aa ^ state.ao;
        state.au = state.ao ^ state.au;
        state.au = state.N & state.au;
        state.ao = state.x & ~state.cE;
        state.ao = state.bx ^ state.ao;
        state.cy = state.ao ^ state.cy;
        state.aq = state.cy ^ state.aq;
        state.aq = state.N & state.aq;
        state.cy = state.x & state.aj;
        state.cy = state.F ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.h & state.bK;
        state.cy = state.x & ~state.bB;
        state.cy = state.bJ ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.N & ~state.bK;
        state.cw = state.x & ~state.cw;
        state.cw = state.cE ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.cw = state.x & state.bB;
        state.cw = state.cz ^ state.cw;
        state.cC = state.cw ^ state.cC;
        state.cC = state.h & state.cC;
        state.aF = state.cw ^ state.aF;
        // aF now holds (p | F) ^ cw, and aD holds h & ~(F & p). Both are merged here into the bK
        // term, so cw reaches bK through aF.
        state.aD = state.aF ^ state.aD;
        state.bK = state.aD ^ state.bK;
        // The result is kept in bK; bs itself is left unchanged by this step and is read again in
        // the bl block.
        state.bK = state.bK ^ state.bs;
        state.aD = state.x & state.aj;
        state.aD = state.aj ^ state.aD;
        state.aD = state.aD & state.p;
        state.aD = state.h & ~state.aD;
        state.aD = state.ag ^ state.aD;
        state.ag = state.x & ~state.bB;
        state.ag = state.bB ^ state.ag;
        state.cB = state.ag ^ state.cB;
        state.cB = state.h & state.cB;
        state.cB = state.N & ~state.cB;
        state.cB = state.aD ^ state.cB;
        state.G = state.cB ^ state.G;
        // cB, aD and ag all start from G & ~cd and are then combined with different terms. bB =
        // (cd | G) ^ G reduces to cd & ~G. Example: G=1100, cd=1010 gives G & ~cd=0100, bB=0010
        // and aF=1110.
        state.cB = state.G & ~state.cd;
        state.aD = state.G & ~state.cd;
        state.ag = state.G & ~state.cd;
        state.bB = state.cd | state.G;
        state.bB = state.G ^ state.bB;
        state.aF = state.cd | state.G;
        state.cw = state.x & ~state.aj;
        state.cw = state.bJ ^ state.cw;
        state.bJ = state.cw ^ state.p;
        state.cC = state.bJ ^ state.cC;
        state.aq = state.cC ^ state.aq;
        // Y is folded. The next lines split Y and e: aq = e | Y, cC = Y & e, bJ = Y ^ e, cz = e &
        // ~Y and cy = Y & ~e. cE = e & ~cz reduces to e & Y, and ao = e | cy reduces to e | Y.
        // These feed the final A block.
        state.Y = state.aq ^ state.Y;
        state.aq = state.e | state.Y;
        state.cC = state.Y & state.e;
        state.bJ = state.Y ^ state.e;
        state.cz = state.e & ~state.Y;
        state.cE = state.e & ~state.cz;
        state.cy = state.Y & ~state.e;
        state.ao = state.e | state.cy;
        state.cw = state.p | state.cw;
        state.cw = state.cg ^ state.cw;
        state.ca = state.cw ^ state.ca;
        state.au = state.ca ^ state.au;
        // ac changes here, after gating many terms of the M block. Those terms used the value ac
        // had when mix began.
        state.ac = state.au ^ state.ac;
        state.at = state.ae | state.at;
        state.at = state.a ^ state.at;
        state.at = state.at & ~state.K;
        state.bh = state.ae | state.bh;
        state.ch = state.bh ^ state.ch;
        state.ch = state.be | state.ch;
        state.ch = state.aV ^ state.ch;
        // bn receives the ch sum and becomes the selector for the next stretch. It is paired with
        // bE, l, cf and P and gated by bi and bz.
        state.bn = state.ch ^ state.bn;
        state.ch = state.bn & ~state.bE;
        state.aV = state.ch & ~state.l;
        state.aV = state.bn ^ state.aV;
        state.bh = state.cf | state.aV;
        state.bh = state.bn ^ state.bh;
        state.bh = state.P | state.bh;
        state.ae = state.ch & ~state.cf;
        state.a = state.ch & ~state.cf;
        state.cc = state.bn & ~state.cc;
        state.cc = state.b ^ state.cc;
        // cc must read the old b on the line above before b is replaced here by bz & cc.
        state.b = state.bz & state.cc;
        state.au = state.bn | state.ap;
        state.au = state.au & ~state.bz;
        state.au = state.cc ^ state.au;
        state.cc = state.bE & ~state.bn;
        state.ca = state.cc & ~state.l;
        state.cw = state.ca & ~state.cf;
        state.ca = state.cf | state.ca;
        state.bA = state.bn | state.bA;
        state.bA = state.am ^ state.bA;
        state.b = state.bA ^ state.b;
        state.bA = state.bE | state.bn;
        state.cg = state.l | state.bA;
        state.bx = state.cf | state.bA;
        state.bx = state.bA ^ state.bx;
        state.aa = state.bA & ~state.l;
        state.aa = state.bE ^ state.aa;
        state.a = state.aa ^ state.a;
        state.a = state.P | state.a;
        state.aa = state.bA & ~state.l;
        state.bR = state.bA & ~state.l;
        state.aQ = state.bA & ~state.bn;
        state.ck = state.l | state.aQ;
        state.ck = state.ch ^ state.ck;
        state.r = state.bA & ~state.l;
        state.r = state.cf | state.r;
        state.cm = state.bn & state.cm;
        state.cm = state.bz & ~state.cm;
        state.af = state.bE & state.bn;
        state.cD = state.af & ~state.l;
        state.cD = state.bn ^ state.cD;
        state.W = state.cf | state.cD;
        state.cD = state.cD & state.cf;
        state.cD = state.bn ^ state.cD;
        state.cD = state.P | state.cD;
        state.aS = state.bn & ~state.af;
        state.bH = state.l | state.aS;
        state.bH = state.bA ^ state.bH;
        state.ca = state.bH ^ state.ca;
        state.bh = state.ca ^ state.bh;
        state.bR = state.aS ^ state.bR;
        state.av = state.bR ^ state.av;
        state.av = state.av & ~state.P;
        state.av = state.bx ^ state.av;
        state.av = state.bi & ~state.av;
        state.cw = state.af ^ state.cw;
        state.bx = state.af & ~state.l;
        state.bx = state.cc ^ state.bx;
        state.cc = state.l | state.bn;
        state.cc = state.bA ^ state.cc;
        state.cc = state.cf & ~state.cc;
        state.cc = state.bn ^ state.cc;
        state.cc = state.cc & ~state.P;
        state.g = state.g & ~state.bn;
        state.aw = state.bn & state.aw;
        state.aw = state.aU ^ state.aw;
        state.aw = state.bz & state.aw;
        state.aw = state.cu ^ state.aw;
        state.aw = state.cf | state.aw;
        state.aw = state.b ^ state.aw;
        // Q is updated a second time. The earlier selector block used its first value, and the A
        // block at the end reads this one.
        state.Q = state.aw ^ state.Q;
        state.aw = state.Q & ~state.cE;
        state.aw = state.Y ^ state.aw;
        state.aw = state.bu | state.aw;
        state.b = state.Q & ~state.cy;
        state.cu = state.bE ^ state.bn;
        state.aU = state.cu & ~state.l;
        state.aU = state.af ^ state.aU;
        state.W = state.aU ^ state.W;
        state.cD = state.W ^ state.cD;
        state.cg = state.cu ^ state.cg;
        state.r = state.cg ^ state.r;
        state.a = state.r ^ state.a;
        state.av = state.a ^ state.av;
        // o receives the av sum and then selects among cases of w and cF (cA, bL, B, aA, ba) to
        // rebuild r, W, d, af and others.
        state.o = state.av ^ state.o;
        state.av = state.o & state.cF;
        state.av = state.cF ^ state.av;
        state.a = state.aA ^ state.o;
        state.r = state.o & state.cF;
        state.r = state.w ^ state.r;
        state.cg = state.o & state.bL;
        state.W = state.o & ~state.cF;
        state.W = state.cF ^ state.W;
        state.aU = state.o & state.w;
        state.aU = state.bL ^ state.aU;
        state.af = state.o & state.cA;
        state.af = state.d ^ state.af;
        state.d = state.o & state.d;
        state.d = state.ba ^ state.d;
        state.bA = state.o & ~state.B;
        state.bA = state.bL ^ state.bA;
        state.bR = state.o & ~state.cF;
        state.bR = state.w ^ state.bR;
        state.aS = state.o & ~state.cF;
        state.aS = state.cA ^ state.aS;
        state.ca = state.o & state.B;
        state.ca = state.B ^ state.ca;
        state.bH = state.o & ~state.aA;
        state.bH = state.ba ^ state.bH;
        state.ba = state.o & state.cF;
        state.ba = state.cA ^ state.ba;
        state.cA = state.cu & ~state.l;
        state.cA = state.ch ^ state.cA;
        state.ae = state.cA ^ state.ae;
        state.ae = state.ae & ~state.P;
        state.ae = state.bi & ~state.ae;
        state.cA = state.cf | state.cu;
        state.cA = state.aV ^ state.cA;
        state.cA = state.cA & ~state.P;
        state.cA = state.cw ^ state.cA;
        state.cA = state.bi & state.cA;
        state.cA = state.bh ^ state.cA;
        state.bb = state.cA ^ state.bb;
        state.aa = state.cu ^ state.aa;
        state.aa = state.cf | state.aa;
        state.aa = state.ck ^ state.aa;
        state.cc = state.aa ^ state.cc;
        state.ae = state.cc ^ state.ae;
        // K was used earlier as an OR mask on the S-based terms, so those terms saw the value K
        // had before this update.
        state.K = state.ae ^ state.K;
        state.cq = state.cq & ~state.bn;
        state.aP = state.bn & state.aP;
        state.aP = state.bz & state.aP;
        state.bp = state.bn & ~state.bp;
        state.bp = state.cv ^ state.bp;
        state.bp = state.bz & state.bp;
        state.bp = state.g ^ state.bp;
        state.bp = state.cf | state.bp;
        state.cr = state.bn & state.cr;
        state.cr = state.aT ^ state.cr;
        state.cr = state.bz & state.cr;
        state.cr = state.cq ^ state.cr;
        state.cr = state.cf | state.cr;
        state.cr = state.au ^ state.cr;
        // M receives its second update here and is not read again in this method.
        state.M = state.cr ^ state.M;
        state.cr = state.cf | state.bn;
        state.cr = state.bx ^ state.cr;
        state.cr = state.P | state.cr;
        state.cs = state.bn & ~state.cs;
        state.cs = state.ai ^ state.cs;
        state.ai = state.l | state.bn;
        state.ai = state.cf | state.ai;
        state.ai = state.aQ ^ state.ai;
        state.cr = state.ai ^ state.cr;
        state.cr = state.bi & ~state.cr;
        state.cr = state.cD ^ state.cr;
        // ay is folded. It is then split against G (cq = G & ~ay, cv = ay & ~G, g = ay & G) and
        // combined with cd, ready for the y block.
        state.ay = state.cr ^ state.ay;
        state.cr = state.G | state.ay;
        state.cD = state.cd | state.cr;
        state.cr = state.cd | state.cr;
        state.cr = state.ay ^ state.cr;
        state.ai = state.ay ^ state.G;
        state.aQ = state.cd | state.ai;
        state.bx = state.ai & ~state.cd;
        state.au = state.ai ^ state.cd;
        state.cq = state.G & ~state.ay;
        state.aT = state.G & ~state.cq;
        state.aT = state.cd | state.aT;
        state.aT = state.cq ^ state.aT;
        state.cB = state.cq ^ state.cB;
        state.bx = state.cq ^ state.bx;
        state.g = state.ay & state.G;
        state.g = state.g ^ state.cd;
        state.cv = state.ay & ~state.G;
        state.ae = state.G | state.cv;
        state.aQ = state.ae ^ state.aQ;
        state.ae = state.ae & ~state.cd;
        state.ae = state.ay ^ state.ae;
        state.cc = state.cd | state.cv;
        state.cc = state.ai ^ state.cc;
        state.ai = state.cv & ~state.cd;
        state.ag = state.cv ^ state.ag;
        state.cp = state.bn & ~state.cp;
        state.cp = state.bY ^ state.cp;
        state.cp = state.bz & ~state.cp;
        state.cp = state.cs ^ state.cp;
        state.bp = state.cp ^ state.bp;
        // y receives the bp sum. It becomes the selector for the next lines, whose terms are gated
        // by aI before landing in bB, aF, cq, g and ag.
        state.y = state.bp ^ state.y;
        state.cr = state.cr & ~state.y;
        state.cr = state.au ^ state.cr;
        state.bp = state.bB & state.y;
        state.bp = state.aF ^ state.bp;
        state.bp = state.aI & ~state.bp;
        state.ae = state.y | state.ae;
        state.aD = state.y & ~state.aD;
        state.aD = state.aQ ^ state.aD;
        state.bB = state.bB & state.y;
        state.bB = state.cD ^ state.bB;
        state.bp = state.bB ^ state.bp;
        state.bB = state.cq & ~state.y;
        state.bB = state.cq ^ state.bB;
        state.bB = state.aI & ~state.bB;
        state.bB = state.aD ^ state.bB;
        state.cc = state.y & ~state.cc;
        state.cc = state.au ^ state.cc;
        state.aF = state.y & ~state.aF;
        state.aF = state.bx ^ state.aF;
        state.aF = state.aI & ~state.aF;
        state.aF = state.ae ^ state.aF;
        state.cq = state.y & ~state.cq;
        state.cq = state.ay ^ state.cq;
        state.cq = state.aI & ~state.cq;
        state.cq = state.cr ^ state.cq;
        // The result stays in aT, and y is unchanged. aT is then combined with the aI-gated cr
        // term.
        state.aT = state.aT ^ state.y;
        state.cr = state.y & ~state.g;
        state.cr = state.ay ^ state.cr;
        state.cr = state.cr & state.aI;
        state.cr = state.aT ^ state.cr;
        state.g = state.y | state.g;
        state.g = state.au ^ state.g;
        state.g = state.aI & ~state.g;
        state.au = state.G | state.y;
        state.ag = state.ag & state.y;
        state.ag = state.cB ^ state.ag;
        state.ag = state.aI & ~state.ag;
        state.ag = state.cc ^ state.ag;
        state.cc = state.y & ~state.G;
        state.ai = state.ai & state.y;
        state.ai = state.G ^ state.ai;
        state.g = state.ai ^ state.g;
        state.ai = state.y & ~state.G;
        state.ct = state.bn & state.ct;
        state.ct = state.bG ^ state.ct;
        state.aP = state.ct ^ state.aP;
        state.aP = state.aP & ~state.cf;
        state.am = state.bn & ~state.am;
        state.am = state.cl ^ state.am;
        state.cm = state.am ^ state.cm;
        state.aP = state.cm ^ state.aP;
        // The result is kept in aP while S is left as it was. S is overwritten with scratch values
        // a few lines further on.
        state.aP = state.aP ^ state.S;
        state.bs = state.S & ~state.bs;
        state.bs = state.aY ^ state.bs;
        state.bk = state.bs ^ state.bk;
        state.at = state.bk ^ state.at;
        state.aR = state.at ^ state.aR;
        // bl receives the aR sum. It is then split against j and bE under the al and aL gates,
        // feeding E, O, m and A.
        state.bl = state.aR ^ state.bl;
        state.aR = state.j & ~state.bl;
        state.at = state.bE & state.aR;
        state.bk = state.bl & state.j;
        state.aY = state.bE & state.bk;
        state.aY = state.aR ^ state.aY;
        state.aY = state.al | state.aY;
        // aR = bE & ~(j | bl) keeps only bits where bE is set and both j and bl are clear.
        // Example: bE=1111, j=1100, bl=1010 gives j | bl=1110 and aR=0001 before the al mask.
        state.aR = state.j | state.bl;
        state.aR = state.bE & ~state.aR;
        state.aR = state.aR & state.al;
        state.aR = state.aW ^ state.aR;
        state.aW = state.bl & ~state.j;
        state.S = state.bE & state.aW;
        state.S = state.aW ^ state.S;
        state.S = state.S & state.al;
        state.at = state.aW ^ state.at;
        state.cm = state.al | state.at;
        state.at = state.at & state.al;
        state.aW = state.j | state.aW;
        state.am = state.bE & state.aW;
        state.am = state.bk ^ state.am;
        state.at = state.am ^ state.at;
        state.aW = state.aW ^ state.bE;
        state.aW = state.al & state.aW;
        state.aW = state.bM ^ state.aW;
        state.aW = state.aL & ~state.aW;
        state.bM = state.bl & ~state.al;
        state.bM = state.bS ^ state.bM;
        state.bM = state.aL & ~state.bM;
        state.bM = state.at ^ state.bM;
        state.bM = state.bM & ~state.bi;
        state.at = state.bl ^ state.j;
        state.bO = state.at ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.aR ^ state.bO;
        state.aR = state.bE & ~state.at;
        state.aR = state.j ^ state.aR;
        state.bS = state.al | state.aR;
        state.aR = state.al | state.aR;
        state.am = state.bE & ~state.at;
        state.am = state.bl ^ state.am;
        state.aR = state.am ^ state.aR;
        state.aR = state.aL & ~state.aR;
        state.aR = state.cm ^ state.aR;
        state.aR = state.aR & ~state.bi;
        state.cm = state.bE & ~state.at;
        state.cm = state.al | state.cm;
        state.bk = state.bE & ~state.bl;
        state.bk = state.at ^ state.bk;
        state.bk = state.bk ^ state.al;
        state.bI = state.bl ^ state.bI;
        state.aY = state.bI ^ state.aY;
        state.t = state.aY ^ state.t;
        state.aR = state.t ^ state.aR;
        state.E = state.aR ^ state.E;
        // r still holds w ^ (o & cF) from the o block. It is narrowed here by the new E and left
        // in the state.
        state.r = state.r & ~state.E;
        state.aR = state.aL & state.bI;
        state.aR = state.bk ^ state.aR;
        state.bM = state.aR ^ state.bM;
        // O is folded, and bM is reused at once for O ^ y. O, y and G are then split into cases
        // for the aD, cD, cp and ct terms.
        state.O = state.bM ^ state.O;
        state.bM = state.O ^ state.y;
        state.aR = state.G | state.O;
        state.aR = state.bM ^ state.aR;
        state.bk = state.O & ~state.y;
        state.t = state.bk & ~state.G;
        state.aY = state.bk & ~state.G;
        state.cl = state.y | state.bk;
        state.ct = state.cl & ~state.G;
        state.bG = state.cl & ~state.G;
        state.bG = state.y ^ state.bG;
        state.ai = state.bk ^ state.ai;
        state.cB = state.bk & ~state.G;
        state.cB = state.y ^ state.cB;
        state.aT = state.O | state.y;
        state.au = state.aT ^ state.au;
        state.aT = state.O & ~state.G;
        state.ae = state.y & ~state.O;
        state.aY = state.ae ^ state.aY;
        state.bx = state.y & ~state.ae;
        state.ct = state.bx ^ state.ct;
        state.aD = state.G | state.bx;
        state.aD = state.ae ^ state.aD;
        state.cD = state.ae & ~state.G;
        state.cD = state.cl ^ state.cD;
        state.cl = state.ae ^ state.G;
        state.aQ = state.O & ~state.G;
        state.aQ = state.O ^ state.aQ;
        state.cp = state.O & state.y;
        state.cp = state.cp & ~state.G;
        state.cp = state.bx ^ state.cp;
        state.bS = state.bI ^ state.bS;
        state.bS = state.aL & state.bS;
        state.cm = state.bI ^ state.cm;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS | state.bi;
        state.bS = state.bO ^ state.bS;
        // m receives the bS chain. It is not read again in this method.
        state.m = state.bS ^ state.m;
        state.bS = state.bE & state.bl;
        state.bS = state.at ^ state.bS;
        state.at = state.al & state.bS;
        state.at = state.bI ^ state.at;
        state.aW = state.at ^ state.aW;
        state.bS = state.al & ~state.bS;
        state.bS = state.am ^ state.bS;
        state.bS = state.aL & state.bS;
        state.bS = state.S ^ state.bS;
        state.bS = state.bi | state.bS;
        state.bS = state.aW ^ state.bS;
        // A receives the last bl-block sum. The final lines select among e, Y, cz, cy and cE cases
        // with A, narrow them with Q and gate them with bu.
        state.A = state.bS ^ state.A;
        state.bS = state.A & state.e;
        state.bS = state.e ^ state.bS;
        state.bS = state.Q & ~state.bS;
        state.aW = state.A & state.cy;
        state.aW = state.e ^ state.aW;
        state.S = state.Q & ~state.aW;
        state.aW = state.Q & ~state.aW;
        state.am = state.e ^ state.A;
        state.am = state.Q & ~state.am;
        state.at = state.A & state.bJ;
        state.at = state.bJ ^ state.at;
        state.bI = state.Q & ~state.A;
        state.bO = state.A & state.e;
        state.bO = state.cE ^ state.bO;
        state.bO = state.Q & ~state.bO;
        state.cm = state.A & ~state.cy;
        state.cm = state.cz ^ state.cm;
        state.bI = state.cm ^ state.bI;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS & ~state.bu;
        state.cm = state.A & ~state.e;
        state.cm = state.cz ^ state.cm;
        state.cm = state.Q & state.cm;
        state.bx = state.A & state.cz;
        state.bx = state.cz ^ state.bx;
        state.cs = state.A & ~state.cz;
        state.cs = state.Y ^ state.cs;
        state.am = state.cs ^ state.am;
        state.am = state.am & ~state.bu;
        state.aq = state.A & ~state.aq;
        state.aq = state.aq & ~state.Q;
        state.aq = state.bu | state.aq;
        state.aq = state.bI ^ state.aq;
        state.bI = state.A & state.Y;
        state.bI = state.cE ^ state.bI;
        state.bI = state.Q & ~state.bI;
        state.cs = state.A & state.e;
        state.cs = state.Q & ~state.cs;
        state.cs = state.at ^ state.cs;
        state.cs = state.cs & ~state.bu;
        state.cv = state.A & ~state.cz;
        state.cv = state.e ^ state.cv;
        state.b = state.cv ^ state.b;
        // aw was set to bu | (Y ^ (Q & ~cE)) in the bn block and receives the final b term here.
        // Fields written in this last stretch, such as bS, am and cs, are read near the start of
        // the next mix call before being rewritten, so the values left here carry into that call.
        state.aw = state.b ^ state.aw;
    }
}
