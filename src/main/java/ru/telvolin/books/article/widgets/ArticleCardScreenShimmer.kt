/*
 * Shows a loading placeholder for an article screen as a scrollable column of rounded bars.
 * ArticleCardScreenShimmer stacks a title block, a 262dp bar and two body blocks with fixed
 * spacers between them; each block is made of ShimmerItem bars with defaultPlaceHolder applied.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun ArticleCardScreenShimmer() {
    // The content is about 788dp tall (26 + 140 title + 40 + 262 + 2 × 140 body + 40), so
    // verticalScroll lets it scroll on shorter screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(26.dp))
        ShimmerTitleBlock()
        Spacer(modifier = Modifier.height(40.dp))
        ShimmerItem(height = 262.dp, radius = 32.dp)
        ShimmerBlockBody()
        ShimmerBlockBody()
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
private fun ShimmerTitleBlock() {
    ShimmerItem(height = 20.dp, start = 20.dp, end = 115.dp)
    Spacer(modifier = Modifier.height(20.dp))
    ShimmerBlock()
}

@Composable
private fun ShimmerBlockBody() {
    Spacer(modifier = Modifier.height(40.dp))
    ShimmerBlock()
}

/**
 * Three 28dp bars with different end insets (45, 135, 95) make uneven line lengths; with the 8dp
 * gaps the block is 100dp tall.
 */
@Composable
private fun ShimmerBlock() {
    ShimmerItem(height = 28.dp, start = 20.dp, end = 45.dp)
    Spacer(modifier = Modifier.height(8.dp))
    ShimmerItem(height = 28.dp, start = 20.dp, end = 135.dp)
    Spacer(modifier = Modifier.height(8.dp))
    ShimmerItem(height = 28.dp, start = 20.dp, end = 95.dp)
}

@Composable
private fun ShimmerItem(height: Dp, start: Dp = 0.dp, end: Dp = 0.dp, radius: Dp = 6.dp) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .padding(start = start, end = end)
            .defaultPlaceHolder(shape = RoundedCornerShape(radius))
    )
}
