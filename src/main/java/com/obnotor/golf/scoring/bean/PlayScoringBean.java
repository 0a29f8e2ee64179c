/*
 * Describes one play mode as the app receives it: a display name, a player count, type codes and
 * an ownership mark, plus a RuleVOBean holding its settings. RuleVOBean keeps plain codes at its
 * top level and links five optional parts for given strokes, the weaker player, rewards, meat
 * taking and hole covering. Each part is a static nested class, so it can be built or read without
 * an enclosing instance. Every value is a String and every object field starts null, so readers
 * must check for null before walking down the tree. No method here calculates anything; the
 * classes only store and return values.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;

/**
 * One way of playing a game (e.g. 比两杆, 扒皮): its rule, how many players it takes and whether it is among the user's own.
 */
public class PlayScoringBean implements Serializable {
    /**
     * Display text only; nothing here makes it unique among modes.
     */
    private String name;
    /**
     * The player count is text, so a caller needing a number must parse it and handle null or a
     * non-digit value.
     */
    private String number;
    /**
     * An identifier kept as text; it is not checked for null or format.
     */
    private String morengzId;
    /**
     * bigType and smallType form a two-level type as text; smallType here is a separate field from
     * RuleVOBean.smallType and is not kept in step with it.
     */
    private String bigType;
    private String smallType;
    /**
     * Kept as text rather than boolean, so a check must compare strings.
     */
    private String toMy;
    /**
     * Null until setRuleVO is called, so chains such as getRuleVO().getGan() need a null check
     * first.
     */
    private RuleVOBean ruleVO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMorengzId() {
        return morengzId;
    }

    public void setMorengzId(String morengzId) {
        this.morengzId = morengzId;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getSmallType() {
        return smallType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
    }

    public String getToMy() {
        return toMy;
    }

    public void setToMy(String toMy) {
        this.toMy = toMy;
    }

    public RuleVOBean getRuleVO() {
        return ruleVO;
    }

    public void setRuleVO(RuleVOBean ruleVO) {
        // Stores the given rule object itself, so later changes made through the caller's
        // reference show here; if TwoBean.setRule is given the same object, both beans share it.
        this.ruleVO = ruleVO;
    }

    /**
     * The settings of a way of playing; every value is a code as text.
     */
    public static class RuleVOBean implements Serializable {
        /**
         * A copy of the type code inside the rule itself; nothing links it to the outer bean's
         * smallType.
         */
        private String smallType;
        /**
         * These codes are stored exactly as given, with no range or format check, so null or an
         * unexpected code passes through to whatever reads the rule.
         */
        private String jibendanwei;
        private String dou;
        private String la;
        private String fengding;
        private String dingdong;
        /**
         * The five sub-objects default to null, so a rule that sets only the plain codes leaves
         * all of them unset. Each must be Serializable too, because Java serialization of the rule
         * writes every non-transient object it refers to and fails with NotSerializableException
         * on one that is not.
         */
        private GanBean gan;
        private WeakBean weak;
        /**
         * The largest sub-object, holding both flat values and four nested presets.
         */
        private JiangliBean jiangli;
        private ChirouBean chirou;
        private BaodongBean baodong;

        public String getSmallType() {
            return smallType;
        }

        public void setSmallType(String smallType) {
            this.smallType = smallType;
        }

        public String getJibendanwei() {
            return jibendanwei;
        }

        public void setJibendanwei(String jibendanwei) {
            this.jibendanwei = jibendanwei;
        }

        public String getDou() {
            return dou;
        }

        public void setDou(String dou) {
            this.dou = dou;
        }

        public String getLa() {
            return la;
        }

        public void setLa(String la) {
            this.la = la;
        }

        public String getFengding() {
            return fengding;
        }

        public void setFengding(String fengding) {
            this.fengding = fengding;
        }

        public String getDingdong() {
            return dingdong;
        }

        public void setDingdong(String dingdong) {
            this.dingdong = dingdong;
        }

        public GanBean getGan() {
            return gan;
        }

        public void setGan(GanBean gan) {
            this.gan = gan;
        }

        public WeakBean getWeak() {
            return weak;
        }

        public void setWeak(WeakBean weak) {
            this.weak = weak;
        }

        public JiangliBean getJiangli() {
            return jiangli;
        }

        public void setJiangli(JiangliBean jiangli) {
            this.jiangli = jiangli;
        }

        public ChirouBean getChirou() {
            return chirou;
        }

        public void setChirou(ChirouBean chirou) {
            this.chirou = chirou;
        }

        public BaodongBean getBaodong() {
            return baodong;
        }

        public void setBaodong(BaodongBean baodong) {
            this.baodong = baodong;
        }

        /**
         * Strokes given: ranggan "1" gives strokes, gan3..gan5 on par 3..5 holes.
         */
        public static class GanBean implements Serializable {
            /**
             * A text code that callers compare as a string; the stroke values below are stored
             * whatever its value.
             */
            private String ranggan;
            /**
             * One value per par: a par 4 hole reads gan4. No field exists for any other par, so
             * such a hole has no stroke value here.
             */
            private String gan3;
            private String gan4;
            /**
             * Text like gan3 and gan4; a caller adding strokes must parse it.
             */
            private String gan5;

            public String getRanggan() {
                return ranggan;
            }

            public void setRanggan(String ranggan) {
                this.ranggan = ranggan;
            }

            public String getGan3() {
                return gan3;
            }

            public void setGan3(String gan3) {
                this.gan3 = gan3;
            }

            public String getGan4() {
                return gan4;
            }

            public void setGan4(String gan4) {
                this.gan4 = gan4;
            }

            public String getGan5() {
                return gan5;
            }

            public void setGan5(String gan5) {
                this.gan5 = gan5;
            }
        }

        /**
         * The weaker player who is given strokes.
         */
        public static class WeakBean implements Serializable {
            /**
             * The id and the two display values are independent strings; nothing here ties
             * realname or headPortraitUrl to playerId.
             */
            private String playerId;
            private String realname;
            private String headPortraitUrl;

            public String getPlayerId() {
                return playerId;
            }

            public void setPlayerId(String playerId) {
                this.playerId = playerId;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }

            public void setHeadPortraitUrl(String headPortraitUrl) {
                this.headPortraitUrl = headPortraitUrl;
            }
        }

        /**
         * Rewards for birdies and better, doubled or added (jia, cheng, shuangjia, shuangcheng).
         */
        public static class JiangliBean implements Serializable {
            /**
             * text and guize are kept as text without checks.
             */
            private String text;
            private String guize;
            /**
             * doublejiangli and whatjiangli are separate codes; which preset (jia, cheng,
             * shuangjia or shuangcheng) applies is not decided in this class.
             */
            private String doublejiangli;
            private String whatjiangli;
            /**
             * The four preset objects sit beside the flat per-score fields below and use the same
             * score names, but they are separate storage: setting eagle here does not change
             * jia.getEagle(), and the reverse holds too.
             */
            private JiaBean jia;
            private ChengBean cheng;
            private ShuangjiaBean shuangjia;
            private ShuangchengBean shuangcheng;
            /**
             * The name starts with two capitals, so JavaBeans introspection derives the property
             * name HIO, not hIO, from getHIO and setHIO. The single-score fields run HIO, eagle,
             * birdie, par, bogey, doubleBogey, six in all.
             */
            private String HIO;
            private String eagle;
            private String birdie;
            private String par;
            private String bogey;
            /**
             * The last single-score field; no field exists for scores past it.
             */
            private String doubleBogey;
            /**
             * The pair fields cover each unordered combination of eagle, birdie and par once.
             * Three scores taken two at a time with repeats gives six fields, eagleEagle through
             * parPar. There is no birdieEagle, so callers must put the better score first to find
             * a pair's field.
             */
            private String eagleEagle;
            private String eagleBirdie;
            private String eaglePar;
            private String birdieBirdie;
            private String birdiePar;
            private String parPar;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getGuize() {
                return guize;
            }

            public void setGuize(String guize) {
                this.guize = guize;
            }

            public String getDoublejiangli() {
                return doublejiangli;
            }

            public void setDoublejiangli(String doublejiangli) {
                this.doublejiangli = doublejiangli;
            }

            public String getWhatjiangli() {
                return whatjiangli;
            }

            public void setWhatjiangli(String whatjiangli) {
                this.whatjiangli = whatjiangli;
            }

            public JiaBean getJia() {
                return jia;
            }

            public void setJia(JiaBean jia) {
                this.jia = jia;
            }

            public ChengBean getCheng() {
                return cheng;
            }

            public void setCheng(ChengBean cheng) {
                this.cheng = cheng;
            }

            public ShuangjiaBean getShuangjia() {
                return shuangjia;
            }

            public void setShuangjia(ShuangjiaBean shuangjia) {
                this.shuangjia = shuangjia;
            }

            public ShuangchengBean getShuangcheng() {
                return shuangcheng;
            }

            public void setShuangcheng(ShuangchengBean shuangcheng) {
                this.shuangcheng = shuangcheng;
            }

            public String getHIO() {
                return HIO;
            }

            public void setHIO(String HIO) {
                this.HIO = HIO;
            }

            public String getEagle() {
                return eagle;
            }

            public void setEagle(String eagle) {
                this.eagle = eagle;
            }

            public String getBirdie() {
                return birdie;
            }

            public void setBirdie(String birdie) {
                this.birdie = birdie;
            }

            public String getPar() {
                return par;
            }

            public void setPar(String par) {
                this.par = par;
            }

            public String getBogey() {
                return bogey;
            }

            public void setBogey(String bogey) {
                this.bogey = bogey;
            }

            public String getDoubleBogey() {
                return doubleBogey;
            }

            public void setDoubleBogey(String doubleBogey) {
                this.doubleBogey = doubleBogey;
            }

            public String getEagleEagle() {
                return eagleEagle;
            }

            public void setEagleEagle(String eagleEagle) {
                this.eagleEagle = eagleEagle;
            }

            public String getEagleBirdie() {
                return eagleBirdie;
            }

            public void setEagleBirdie(String eagleBirdie) {
                this.eagleBirdie = eagleBirdie;
            }

            public String getEaglePar() {
                return eaglePar;
            }

            public void setEaglePar(String eaglePar) {
                this.eaglePar = eaglePar;
            }

            public String getBirdieBirdie() {
                return birdieBirdie;
            }

            public void setBirdieBirdie(String birdieBirdie) {
                this.birdieBirdie = birdieBirdie;
            }

            public String getBirdiePar() {
                return birdiePar;
            }

            public void setBirdiePar(String birdiePar) {
                this.birdiePar = birdiePar;
            }

            public String getParPar() {
                return parPar;
            }

            public void setParPar(String parPar) {
                this.parPar = parPar;
            }

            /**
             * Preset rewards per score when rewards are added.
             */
            public static class JiaBean implements Serializable {
                /**
                 * There are no setters and no constructor, so these fields can be filled only by
                 * means that write private fields directly, such as Java deserialization;
                 * otherwise every getter returns null.
                 */
                private String par;
                private String birdie;
                private String bogey;
                private String doubleBogey;
                private String eagle;
                private String HIO;

                public String getPar() {
                    return par;
                }

                public String getBirdie() {
                    return birdie;
                }

                public String getBogey() {
                    return bogey;
                }

                public String getDoubleBogey() {
                    return doubleBogey;
                }

                public String getEagle() {
                    return eagle;
                }

                public String getHIO() {
                    return HIO;
                }
            }

            /**
             * Preset rewards per score when rewards are multiplied.
             */
            public static class ChengBean implements Serializable {
                /**
                 * Has the same six score fields as JiaBean and likewise lacks setters; the two
                 * differ only in which preset they hold.
                 */
                private String par;
                private String birdie;
                private String bogey;
                private String doubleBogey;
                private String eagle;
                private String HIO;

                public String getPar() {
                    return par;
                }

                public String getBirdie() {
                    return birdie;
                }

                public String getBogey() {
                    return bogey;
                }

                public String getDoubleBogey() {
                    return doubleBogey;
                }

                public String getEagle() {
                    return eagle;
                }

                public String getHIO() {
                    return HIO;
                }
            }

            /**
             * Preset rewards for two scores of a pair when rewards are added.
             */
            public static class ShuangjiaBean implements Serializable {
                /**
                 * Holds the six pair fields of the outer bean in a different order (birdiePar
                 * before birdieBirdie) and, like the single-score presets, has only getters.
                 */
                private String eagleEagle;
                private String eagleBirdie;
                private String eaglePar;
                private String birdiePar;
                private String birdieBirdie;
                private String parPar;

                public String getEagleEagle() {
                    return eagleEagle;
                }

                public String getEagleBirdie() {
                    return eagleBirdie;
                }

                public String getEaglePar() {
                    return eaglePar;
                }

                public String getBirdiePar() {
                    return birdiePar;
                }

                public String getBirdieBirdie() {
                    return birdieBirdie;
                }

                public String getParPar() {
                    return parPar;
                }
            }

            /**
             * Preset rewards for two scores of a pair when rewards are multiplied.
             */
            public static class ShuangchengBean implements Serializable {
                /**
                 * Mirrors ShuangjiaBean field for field; only the preset it holds differs.
                 */
                private String eagleEagle;
                private String eagleBirdie;
                private String eaglePar;
                private String birdiePar;
                private String birdieBirdie;
                private String parPar;

                public String getEagleEagle() {
                    return eagleEagle;
                }

                public String getEagleBirdie() {
                    return eagleBirdie;
                }

                public String getEaglePar() {
                    return eaglePar;
                }

                public String getBirdiePar() {
                    return birdiePar;
                }

                public String getBirdieBirdie() {
                    return birdieBirdie;
                }

                public String getParPar() {
                    return parPar;
                }
            }
        }

        /**
         * Eating meat: what each score takes from the others.
         */
        public static class ChirouBean implements Serializable {
            /**
             * text and roudezhi are stored as given; the score fields below have no doubleBogey
             * entry, unlike JiangliBean, and end with bogeyPlus.
             */
            private String text;
            private String roudezhi;
            /**
             * Every score-named field here has a setter, unlike the reward presets, and holds its
             * value as text.
             */
            private String eagle;
            private String birdie;
            private String par;
            private String bogey;
            /**
             * The last of five score fields; nothing here converts a stroke count into one of
             * these names.
             */
            private String bogeyPlus;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getRoudezhi() {
                return roudezhi;
            }

            public void setRoudezhi(String roudezhi) {
                this.roudezhi = roudezhi;
            }

            public String getEagle() {
                return eagle;
            }

            public void setEagle(String eagle) {
                this.eagle = eagle;
            }

            public String getBirdie() {
                return birdie;
            }

            public void setBirdie(String birdie) {
                this.birdie = birdie;
            }

            public String getPar() {
                return par;
            }

            public void setPar(String par) {
                this.par = par;
            }

            public String getBogey() {
                return bogey;
            }

            public void setBogey(String bogey) {
                this.bogey = bogey;
            }

            public String getBogeyPlus() {
                return bogeyPlus;
            }

            public void setBogeyPlus(String bogeyPlus) {
                this.bogeyPlus = bogeyPlus;
            }
        }

        /**
         * Covering a hole: bd "0" is off; chengji and fangshi are the chosen score and way.
         */
        public static class BaodongBean implements Serializable {
            /**
             * Compared as text; any value other than the off code is left to callers to interpret.
             */
            private String bd;
            /**
             * Kept as set even when bd is "0": the setters are independent, so turning covering
             * off does not clear chengji or fangshi.
             */
            private String chengji;
            private String fangshi;

            public String getBd() {
                return bd;
            }

            public void setBd(String bd) {
                this.bd = bd;
            }

            public String getChengji() {
                return chengji;
            }

            public void setChengji(String chengji) {
                this.chengji = chengji;
            }

            public String getFangshi() {
                return fangshi;
            }

            public void setFangshi(String fangshi) {
                this.fangshi = fangshi;
            }
        }
    }
}
