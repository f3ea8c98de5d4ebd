/*
 * Holds static methods with no parameters and no state, each returning a string literal identical
 * to the method's own name. Because Java interns string literals, every call to one method returns
 * the same instance, so equals and == agree across calls. Renaming a method does not change its
 * value unless the literal is changed with it, and changing a literal changes what every caller
 * receives. No two methods share a value, since no two names here are equal.
 */
package app.strings;

/**
 * The menu labels, keys and names of the player bridge. Each value is its method's own name, an
 * opaque key: nothing else fixes it.
 */
public class ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb {
    /**
     * Like each method below, it takes nothing and answers its name; adding one means a new method
     * whose literal repeats its name exactly.
     */
    public static String lZSwjˏˎᵢˆᵢˋᵔʻʾJEmgd() {
        return "lZSwjˏˎᵢˆᵢˋᵔʻʾJEmgd";
    }

    public static String gwYCQⁱʿⁱﹶʽˉˋˎᐧיﹶˑᵔˋᵢʾʻʼﹶʿﹳᵔaPUSM() {
        return "gwYCQⁱʿⁱﹶʽˉˋˎᐧיﹶˑᵔˋᵢʾʻʼﹶʿﹳᵔaPUSM";
    }

    public static String QgAAdˎᵢˉˎʿʿMxNbL() {
        return "QgAAdˎᵢˉˎʿʿMxNbL";
    }

    public static String IlKbpˈʼʻˋˎˑʿᴵʽʾgRYFF() {
        return "IlKbpˈʼʻˋˎˑʿᴵʽʾgRYFF";
    }

    public static String yTDxqʻˎˈـˑᵢˆˆʻˑʿٴˊⁱᴵˎNgqnQ() {
        return "yTDxqʻˎˈـˑᵢˆˆʻˑʿٴˊⁱᴵˎNgqnQ";
    }

    public static String yQcYTˉʽˋﹳˊˆᐧﾞᵎᐧᐧˑﹳיᐧיMenPT() {
        return "yQcYTˉʽˋﹳˊˆᐧﾞᵎᐧᐧˑﹳיᐧיMenPT";
    }

    public static String kkjWnᴵﹶˎʾᐧᵎיˆﹳˉᵎٴˆʾElnkB() {
        return "kkjWnᴵﹶˎʾᐧᵎיˆﹳˉᵎٴˆʾElnkB";
    }

    public static String yHarjᴵᴵᴵᵢᵢיˆˆˎˈـﹳـTLKbO() {
        return "yHarjᴵᴵᴵᵢᵢיˆˆˎˈـﹳـTLKbO";
    }

    public static String oNIFdˑᵔˆˑﾞיᴵʽـᵢᵎˆⁱﾞיʻˏˊYftqG() {
        return "oNIFdˑᵔˆˑﾞיᴵʽـᵢᵎˆⁱﾞיʻˏˊYftqG";
    }

    public static String wapqTˏˈˋــⁱˊﹶיˈʽkAjqz() {
        return "wapqTˏˈˋــⁱˊﹶיˈʽkAjqz";
    }

    public static String SSYrfﹶᵎˉﹳᵔᵢⁱﹶʼˎˑﹳʿᵎˑᵔXbTkI() {
        return "SSYrfﹶᵎˉﹳᵔᵢⁱﹶʼˎˑﹳʿᵎˑᵔXbTkI";
    }

    public static String KiloAʼˋˏʿﾞﾞˏיˋⁱᵎᵎˏᵔNRRrq() {
        return "KiloAʼˋˏʿﾞﾞˏיˋⁱᵎᵎˏᵔNRRrq";
    }

    public static String UKuaCˆיـˏʼٴˑˏˋʾᵢⁱⁱˎﾞʽʿˑʻVojgs() {
        return "UKuaCˆיـˏʼٴˑˏˋʾᵢⁱⁱˎﾞʽʿˑʻVojgs";
    }

    public static String btuXJᵔʽˆˈʾᴵᵔᴵיﾞˏˏwvAqH() {
        return "btuXJᵔʽˆˈʾᴵᵔᴵיﾞˏˏwvAqH";
    }

    public static String ZVHFyᵎᵢיˋᴵـᴵᐧﹶיᐧﹳvAghL() {
        return "ZVHFyᵎᵢיˋᴵـᴵᐧﹶיᐧﹳvAghL";
    }

    public static String nCdPrⁱˋﹶˑʾˆיˉᴵᵢˑzwURZ() {
        return "nCdPrⁱˋﹶˑʾˆיˉᴵᵢˑzwURZ";
    }

    public static String VrFTyﹳˎʻˊᐧﹶᵢˈﾞˊFoVGS() {
        return "VrFTyﹳˎʻˊᐧﹶᵢˈﾞˊFoVGS";
    }

    public static String NIrosᐧʿʿʾˈˎᵔˊᐧᐧˋᵔٴˈʾˑᵢٴˊqIIhd() {
        return "NIrosᐧʿʿʾˈˎᵔˊᐧᐧˋᵔٴˈʾˑᵢٴˊqIIhd";
    }

    public static String YXYXOˏﹳיˎᵔᵔˋˊᐧᐧᵔⁱـˉRElFI() {
        return "YXYXOˏﹳיˎᵔᵔˋˊᐧᐧᵔⁱـˉRElFI";
    }

    public static String QatIIˊˆᴵﹶﹳˑˆˑﹶٴʽٴˊﹳﹳיeOUPe() {
        return "QatIIˊˆᴵﹶﹳˑˆˑﹶٴʽٴˊﹳﹳיeOUPe";
    }

    public static String XCqXtˈˋˏʿᴵʾˏʻˋـᵔיٴˆـˆʼʿʽᵢIbKHM() {
        return "XCqXtˈˋˏʿᴵʾˏʻˋـᵔיٴˆـˆʼʿʽᵢIbKHM";
    }

    public static String WEawjʽⁱﾞˉˎٴיˊʾﹶˎˆﹶˋʾⁱˑˑᴵـcAKmh() {
        return "WEawjʽⁱﾞˉˎٴיˊʾﹶˎˆﹶˋʾⁱˑˑᴵـcAKmh";
    }

    public static String NrWqhˎיـיᐧˆⁱˎⁱˈﾞᐧᐧˆʼⁱDkwDE() {
        return "NrWqhˎיـיᐧˆⁱˎⁱˈﾞᐧᐧˆʼⁱDkwDE";
    }

    public static String MLTgOᵎﹳˈᵢﾞʽˊˋﹶˎˏˑᵢـﾞʼʽـʿˑˋﾞˉᵔdrTVG() {
        return "MLTgOᵎﹳˈᵢﾞʽˊˋﹶˎˏˑᵢـﾞʼʽـʿˑˋﾞˉᵔdrTVG";
    }

    public static String xLLMjˆʻˈﹶיˉˏSUlbJ() {
        return "xLLMjˆʻˈﹶיˉˏSUlbJ";
    }

    public static String kTlHzˊᴵˊﾞʾᴵⁱᵔʿᵔᵔˊᵔٴMnzJO() {
        return "kTlHzˊᴵˊﾞʾᴵⁱᵔʿᵔᵔˊᵔٴMnzJO";
    }

    public static String jAETeᵢˋⁱˏᵎˉˉᵎᵔﹶᴵˊˊᵎiAkHt() {
        return "jAETeᵢˋⁱˏᵎˉˉᵎᵔﹶᴵˊˊᵎiAkHt";
    }

    public static String sOBALʾˉˉᴵˊˉˊʼⁱﹳˈᵔיⁱʼـhwAMa() {
        return "sOBALʾˉˉᴵˊˉˊʼⁱﹳˈᵔיⁱʼـhwAMa";
    }

    public static String HOPgRʾˆⁱʻʽˈʿʻˉיlLqOh() {
        return "HOPgRʾˆⁱʻʽˈʿʻˉיlLqOh";
    }

    public static String vLCVcʾˉיˊˎˈיˏᴵˏـﹳˋʼʿⁱʼⁱʽˑrGqxF() {
        return "vLCVcʾˉיˊˎˈיˏᴵˏـﹳˋʼʿⁱʼⁱʽˑrGqxF";
    }

    public static String bbHGgᵢʿייʼⁱיˆˎﹶʿʽᵎʾﹳˈﾞᵎiNMAC() {
        return "bbHGgᵢʿייʼⁱיˆˎﹶʿʽᵎʾﹳˈﾞᵎiNMAC";
    }

    public static String jxgrHˋᵎˈﹳˊˎˈʿˋــᵎˉיﾞﾞʼˊVEwBM() {
        return "jxgrHˋᵎˈﹳˊˎˈʿˋــᵎˉיﾞﾞʼˊVEwBM";
    }

    public static String jOtRiˋﹳⁱʾٴﾞˑﹶʿʼʿﹶⁱᵔvbiuV() {
        return "jOtRiˋﹳⁱʾٴﾞˑﹶʿʼʿﹶⁱᵔvbiuV";
    }

    public static String JoWXoᴵʽᵔﾞˋˎʿˈˋᵎﾞٴʼˑﹳﹶʽﹶFRVNH() {
        return "JoWXoᴵʽᵔﾞˋˎʿˈˋᵎﾞٴʼˑﹳﹶʽﹶFRVNH";
    }

    public static String BEUpkˎـᴵⁱᵔˑˉᐧʿʽـʻˑˏodGSi() {
        return "BEUpkˎـᴵⁱᵔˑˉᐧʿʽـʻˑˏodGSi";
    }

    public static String iJxUsˎᴵٴᵎˈᴵﾞᵔˉⁱʽﾞˊʼᵢˆʼʼTAhZd() {
        return "iJxUsˎᴵٴᵎˈᴵﾞᵔˉⁱʽﾞˊʼᵢˆʼʼTAhZd";
    }

    public static String MWDTnʿᵢˑᴵᐧʽﾞﹳʾˋdIElL() {
        return "MWDTnʿᵢˑᴵᐧʽﾞﹳʾˋdIElL";
    }

    public static String vKtIXˏˏˑˋˎˆᐧʾﹳʼʽⁱˈⁱˆˎˆיwbTAe() {
        return "vKtIXˏˏˑˋˎˆᐧʾﹳʼʽⁱˈⁱˆˎˆיwbTAe";
    }

    public static String MuVRsˑᵢʽⁱˑˋˈʼᵢʻٴﹳˊᵔbXHjK() {
        return "MuVRsˑᵢʽⁱˑˋˈʼᵢʻٴﹳˊᵔbXHjK";
    }

    public static String vSeJDᵢʿﹶˎˆٴˊʻʽˆᐧﾞKHLpc() {
        return "vSeJDᵢʿﹶˎˆٴˊʻʽˆᐧﾞKHLpc";
    }

    public static String PUucwᵢﹳٴʾˋᵔᵢᵎᴵـﾞﾞʼCZELS() {
        return "PUucwᵢﹳٴʾˋᵔᵢᵎᴵـﾞﾞʼCZELS";
    }

    public static String eNrhqʻﹳˏˏˉˉᵢᵎˋⁱⁱﹶיﾞـᵔioFJI() {
        return "eNrhqʻﹳˏˏˉˉᵢᵎˋⁱⁱﹶיﾞـᵔioFJI";
    }

    public static String qrEdRᵔיﹶˉˏˎᵢHAZvf() {
        return "qrEdRᵔיﹶˉˏˎᵢHAZvf";
    }

    public static String lzZDzʼᴵﾞᵔʻᵎᐧˈˈʿـˆˑˊˉˈeipTv() {
        return "lzZDzʼᴵﾞᵔʻᵎᐧˈˈʿـˆˑˊˉˈeipTv";
    }

    public static String rSGysˎʽˉʾٴʽﹶـﹶˑᵢﹳᴵˑﹶⁱـﾞMKYxu() {
        return "rSGysˎʽˉʾٴʽﹶـﹶˑᵢﹳᴵˑﹶⁱـﾞMKYxu";
    }

    public static String jMhbWᵎˈⁱˏˈـﾞיﾞⁱיʼـˆˎᵢﹶˆwcoyL() {
        return "jMhbWᵎˈⁱˏˈـﾞיﾞⁱיʼـˆˎᵢﹶˆwcoyL";
    }

    public static String vcHHxⁱʼˉˋˋᴵᵔˑـʾᵔˎיˊˎᵢGaKbI() {
        return "vcHHxⁱʼˉˋˋᴵᵔˑـʾᵔˎיˊˎᵢGaKbI";
    }

    public static String yRyLTˎᵢﾞᴵˉʿˊˏˋᵢᴵˎˉˈNNVzr() {
        return "yRyLTˎᵢﾞᴵˉʿˊˏˋᵢᴵˎˉˈNNVzr";
    }

    public static String xpupSˋᐧˎʻיᵢᵎˑˑʽﹳˈˏwmiES() {
        return "xpupSˋᐧˎʻיᵢᵎˑˑʽﹳˈˏwmiES";
    }

    public static String CAYlRˉᵎʽˑˋﹶˆᐧˊʿᐧˋⁱﹳﹳʿᴵᵔـʿvGSgy() {
        return "CAYlRˉᵎʽˑˋﹶˆᐧˊʿᐧˋⁱﹳﹳʿᴵᵔـʿvGSgy";
    }

    public static String hIDmhˈᐧـʾﹶٴᵢˉˋﹳʻˉʻⁱYmkoJ() {
        return "hIDmhˈᐧـʾﹶٴᵢˉˋﹳʻˉʻⁱYmkoJ";
    }

    public static String PMMisᴵᵢˉᵢˈʾﹳⁱˑʿᴵˑˏᐧʽˋᐧיˎﾞXpCEH() {
        return "PMMisᴵᵢˉᵢˈʾﹳⁱˑʿᴵˑˏᐧʽˋᐧיˎﾞXpCEH";
    }

    public static String FlATWˏʻᴵᵢˎᐧﹶˏˑـˏـʾˏﹳˆˋˈSYpCz() {
        return "FlATWˏʻᴵᵢˎᐧﹶˏˑـˏـʾˏﹳˆˋˈSYpCz";
    }

    public static String DZpvVᵔˋـﹳʻˈᵎᐧᵔﾞˑᴵᵔʽODmPV() {
        return "DZpvVᵔˋـﹳʻˈᵎᐧᵔﾞˑᴵᵔʽODmPV";
    }

    public static String UBwZZٴˑᵎיˎᵔﹶˑʾﹶᐧᵔᵢˉJqCyF() {
        return "UBwZZٴˑᵎיˎᵔﹶˑʾﹶᐧᵔᵢˉJqCyF";
    }

    public static String lKOlyיˊˈיﹶﹶˉʼᴵˊslCGX() {
        return "lKOlyיˊˈיﹶﹶˉʼᴵˊslCGX";
    }

    public static String ZgRXeﹳᐧˎʻᵢﹶــᵎˉˆᴵYdicq() {
        return "ZgRXeﹳᐧˎʻᵢﹶــᵎˉˆᴵYdicq";
    }

    public static String XhEhsـᐧـˏʽיⁱᵢʿʽeMsAn() {
        return "XhEhsـᐧـˏʽיⁱᵢʿʽeMsAn";
    }

    public static String PpIVhﹶיʾˑﹳˈˈᵎʽٴˊˑʻᵎˎᵢﹶˎiBiQw() {
        return "PpIVhﹶיʾˑﹳˈˈᵎʽٴˊˑʻᵎˎᵢﹶˎiBiQw";
    }

    public static String XOkCWᐧⁱᐧˎᵔʼⁱʾᵢʽˏYWPzd() {
        return "XOkCWᐧⁱᐧˎᵔʼⁱʾᵢʽˏYWPzd";
    }

    public static String ISohAⁱᵔﾞˏᵔיᴵˉˎⁱˑˑᵔٴʼⁱᵎʻʽʻnBxst() {
        return "ISohAⁱᵔﾞˏᵔיᴵˉˎⁱˑˑᵔٴʼⁱᵎʻʽʻnBxst";
    }

    public static String iwzKVˊʾᵔʾˈـˉˆʽˊᵔXrBtJ() {
        return "iwzKVˊʾᵔʾˈـˉˆʽˊᵔXrBtJ";
    }

    public static String SSbDuﹳــⁱﹶﾞʻⁱˈˉᵔʽٴﹶEDzwe() {
        return "SSbDuﹳــⁱﹶﾞʻⁱˈˉᵔʽٴﹶEDzwe";
    }

    public static String wSwGAˏﹶﾞᐧˆʿـʿˎʻـˋﾞᵔʼˏʻٴmvJzI() {
        return "wSwGAˏﹶﾞᐧˆʿـʿˎʻـˋﾞᵔʼˏʻٴmvJzI";
    }

    public static String VWlpHᵎˊˉﹶˎـــﹳﾞٴﾞʼᵔnrIxd() {
        return "VWlpHᵎˊˉﹶˎـــﹳﾞٴﾞʼᵔnrIxd";
    }

    public static String RyrzxﾞٴʿˎʼﾞﾞʻʾᵢـˎʻﾞʻʾˊˉeOFQl() {
        return "RyrzxﾞٴʿˎʼﾞﾞʻʾᵢـˎʻﾞʻʾˊˉeOFQl";
    }

    public static String cANmBʼˊﹶـᵔˆˑـlHwXU() {
        return "cANmBʼˊﹶـᵔˆˑـlHwXU";
    }
}
