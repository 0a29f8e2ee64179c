package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * A player chosen for scoring.
 */
public class MatchSelectPlayerBean implements Serializable {
}
