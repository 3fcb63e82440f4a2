CREATE TABLE IF NOT EXISTS experiments (id INT PRIMARY KEY, project_key VARCHAR, deleted BOOLEAN);
CREATE TABLE IF NOT EXISTS runs (id INT PRIMARY KEY, experiment_id INT, deleted BOOLEAN);
